/*
 * Drives the DSP browsing screen inside EGMainActivity. init, run on the UI thread, maps category
 * buttons to three shared fragments, labels and shows buttons from DspCC's name lists, wires
 * clicks, then hides the game frame. Category and subcategory clicks store the selection in
 * DspCC's curType, curTypeS and curTypeSS, restyle the button row, swap or refresh the shown
 * fragment through replaceFragment, and report through DspCC.dspToEgCallBack. currentFragment is
 * the single record of what is shown. Each id array holds twenty buttons.
 */
package com.example.egret_sdk.egdsp;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.EGMainActivity;
import com.example.egret_sdk.R;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.FragmentBase;
import com.ycbjie.dsp.csp.CspListFragment;
import com.ycbjie.dsp.list.RecyclerViewFragment;
import com.ycbjie.dsp.tiktok.TikTok1ListFragment;

import java.util.HashMap;
import java.util.Map;

public class EGDspCC {
    public static EGDspCC getInstance() {
        return instance;
    }
    public static  EGDspCC instance=new EGDspCC();

    /**
     * Categories of the same type share one fragment instance, so switching between them re-shows
     * that instance and relies on its initData to reload.
     */
    public TikTok1ListFragment frame0=new TikTok1ListFragment();
    public CspListFragment frame1=new CspListFragment();
    public RecyclerViewFragment frame2=new RecyclerViewFragment();

    /**
     * Keyed by category button R.id, filled in init, and read on category clicks.
     */
    public Map<Integer, FragmentBase> btnidToFragment=new HashMap<Integer, FragmentBase>();

    /**
     * Only the game frame's visibility is toggled: true hides it to reveal the DSP views beneath,
     * false brings the game back.
     */
    public void setShow(boolean show)
    {
        if(show)
        {
            EGMainActivity.instance.findViewById(R.id.egretGameFrame).setVisibility(View.INVISIBLE);
        }
        else {
            EGMainActivity.instance.findViewById(R.id.egretGameFrame).setVisibility(View.VISIBLE);
        }
    }

    public void init(){

        EGMainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DspCC.initData();
                // Each type "0", "1" or "2" picks frame0, frame1 or frame2; for example
                // ["1","0","1"] maps button0 and button2 to frame1. Any other value leaves no
                // entry, so get returns null.
                for(int i=0;i<DspCC.dataTypeFragmentList.length;i++)
                {
                    String fragmentType=DspCC.dataTypeFragmentList[i];
                    if(fragmentType.equals("0"))
                        instance.btnidToFragment.put(typeBtnIdList[i],instance.frame0);
                    else if(fragmentType.equals("1"))
                        instance.btnidToFragment.put(typeBtnIdList[i],instance.frame1);
                    else if(fragmentType.equals("2"))
                        instance.btnidToFragment.put(typeBtnIdList[i],instance.frame2);
                }
                // The first category's fragment is shown first; a missing mapping gives
                // replaceFragment a null.
                instance.replaceFragment(btnidToFragment.get(typeBtnIdList[0]));

                // All twenty buttons are hidden, then only as many as there are names are
                // revealed; for example, three names leave button0 to button2 visible.
                for(int i=0;i<typeBtnIdList.length;i++) {
                    Button button = EGMainActivity.instance.findViewById(typeBtnIdList[i]);
                    button.setVisibility(View.GONE);
                }


                for(int i=0;i<DspCC.dataTypeNameList.length;i++) {
                    Button button = EGMainActivity.instance.findViewById(typeBtnIdList[i]);
                    button.setText(DspCC.dataTypeNameList[i]);
                    button.setVisibility(View.VISIBLE);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onButtonClick(v,true);
                        }
                    });
                }

                // Every subcategory button gets a listener here, while updateSubTypeBtn decides
                // which ones are visible.
                for(int i=0;i<typeSBtnIdList.length;i++) {
                    Button button = EGMainActivity.instance.findViewById(typeSBtnIdList[i]);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onButtonClickS(v,true);
                        }
                    });
                }
                // Passing false only restyles and resets DspCC indexes, since the fragment was
                // already shown above; onButtonClick also reselects the first subcategory, so the
                // next line repeats that step.
                onButtonClick(EGMainActivity.instance.findViewById(typeBtnIdList[0]),false);
                onButtonClickS(EGMainActivity.instance.findViewById(typeSBtnIdList[0]),false);

                instance.updateSubTypeBtn();
                Button btnBack=EGMainActivity.instance.findViewById(R.id.buttonBack);
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears DspCC state before returning to the game.
                        DspCC.reset();
                        instance.setShow(false);
                    }
                });
                // When DWUtil.isShenheVision() is true, this screen gets no back button.
                if(DWUtil.isShenheVision())
                {
                    btnBack.setVisibility(View.GONE);
                }
                Button buttonRefresh=EGMainActivity.instance.findViewById(R.id.buttonRefresh);
                buttonRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the flag, then replays the current fragment, which releases its
                        // video, re-shows it and calls initData.
                        DspCC.randomRefresh=true;
                        instance.replaceFragment(currentFragment);
                    }
                });


                // The game frame is hidden only after all wiring is done.
                instance.setShow(true);
            }
        });

    }
    /**
     * Releases the old fragment's video first. A fragment not yet added is added to
     * containerFrame, because adding it twice throws. An already added fragment is shown and gets
     * initData, including when it is the current one.
     */
    private void replaceFragment(FragmentBase fragment) {
        if(currentFragment!=null)
        {
            currentFragment.releaseVideoView();
        }
        FragmentTransaction transaction = EGMainActivity.instance.getSupportFragmentManager().beginTransaction();
        if(fragment.isAdded()==false)
        {
            // If add or commit throws, the method returns with currentFragment unchanged, though
            // the old video has already been released.
            try {
                if(currentFragment==null)
                {
                    transaction.add(R.id.containerFrame, fragment).commit();//容器对调
                }
                else {
                    transaction.hide(currentFragment).add(R.id.containerFrame, fragment).commit();//容器对调
                }

            }catch (Exception e){return;}
        }
        else {
            if(currentFragment==null)
            {
                transaction.show(fragment).commit();//容器对调
            }
            else {
                transaction.hide(currentFragment).show(fragment).commit();//容器对调
            }
            // Only this show path calls initData; newly added fragments do not get it here.
            fragment.initData();

        }
        currentFragment=fragment;
    }
    public FragmentBase currentFragment;

    private final String TAG="EGDspCC-----";

    /**
     * Same hide-all-then-reveal pattern as the category row, driven by DspCC.getSubTypeNameList,
     * and rerun after each category change.
     */
    public void updateSubTypeBtn()
    {
        String subTypeNameList[]=DspCC.getSubTypeNameList();
        //首先隐藏
        for(int b=0;b<typeSBtnIdList.length;b++)
        {
            Button button=EGMainActivity.instance.findViewById(typeSBtnIdList[b]);
            button.setVisibility(View.GONE);
        }
        for(int i=0;i<subTypeNameList.length;i++) {
            Button button = EGMainActivity.instance.findViewById(typeSBtnIdList[i]);
            button.setVisibility(View.VISIBLE);
            button.setText(subTypeNameList[i]);
        }
    }
    //大类处理
    public void onButtonClick(View v,boolean isFragmentChange) {
        // The match sets curType to the button's index and zeroes both sub indexes. The selected
        // button gets size 20 in green (0,205,102), and the rest get size 15 in white.
        int viewId=v.getId();
        for(int i=0;i<typeBtnIdList.length;i++)
        {
            Button btn= EGMainActivity.instance.findViewById(typeBtnIdList[i]);
            btn.setBackgroundColor(Color.TRANSPARENT);
            if(typeBtnIdList[i]==viewId) {
                DspCC.curType = i;
                DspCC.curTypeS = 0;
                DspCC.curTypeSS = 0;
                btn.setTextSize(20);
                btn.setTextColor(Color.rgb(0,205,102));
            }
            else
            {
                btn.setTextSize(15);
                btn.setTextColor(Color.rgb(255,255,255));
            }

        }
        // User clicks swap to the mapped fragment and rebuild the subcategory row, then report
        // code 1 with curType as text, for example "2".
        if(isFragmentChange)
        {
            replaceFragment(btnidToFragment.get(viewId));
            updateSubTypeBtn();
            DspCC.dspToEgCallBack.run(1,""+DspCC.curType);
        }
        // The first subcategory is always reselected without a fragment change, so only its
        // styling and indexes update.
        onButtonClickS(EGMainActivity.instance.findViewById(typeSBtnIdList[0]),false);
    }

    //小类处理
    public void onButtonClickS(View v,boolean isFragmentChange) {
        // Same styling pattern as onButtonClick; the match sets curTypeS to the button's index and
        // zeroes curTypeSS.
        int viewId=v.getId();
        for(int i=0;i<typeSBtnIdList.length;i++)
        {
            Button btn= EGMainActivity.instance.findViewById(typeSBtnIdList[i]);
            btn.setBackgroundColor(Color.TRANSPARENT);
            if(typeSBtnIdList[i]==viewId) {
                DspCC.curTypeS = i;
                DspCC.curTypeSS = 0;
                btn.setTextSize(20);
                btn.setTextColor(Color.rgb(0,205,102));
            }
            else
            {
                btn.setTextSize(15);
                btn.setTextColor(Color.rgb(255,255,255));
            }

        }
        // Refreshes the current fragment rather than switching it, then reports code 2 with
        // "curTypeS_curTypeSS", for example "3_0", since curTypeSS was just zeroed.
        if(isFragmentChange)
        {
            replaceFragment(currentFragment);
            DspCC.dspToEgCallBack.run(2,DspCC.curTypeS+"_"+DspCC.curTypeSS);
        }

    }

    /**
     * Position in this array is the value stored in DspCC.curTypeS, so more than twenty
     * subcategory names would index past the end.
     */
    public int typeSBtnIdList[]=new int[]
            {
                    R.id.buttonS0,R.id.buttonS1,R.id.buttonS2,R.id.buttonS3,R.id.buttonS4,
                    R.id.buttonS5,R.id.buttonS6,R.id.buttonS7,R.id.buttonS8,R.id.buttonS9,
                    R.id.buttonS10,R.id.buttonS11,R.id.buttonS12,R.id.buttonS13,R.id.buttonS14,
                    R.id.buttonS15,R.id.buttonS16,R.id.buttonS17,R.id.buttonS18,R.id.buttonS19,
            };
    /**
     * Position is the value stored in DspCC.curType, and each id also keys btnidToFragment.
     */
    public int typeBtnIdList[]=new int[]
            {
                    R.id.button0,R.id.button1,R.id.button2,R.id.button3,R.id.button4,
                    R.id.button5,R.id.button6,R.id.button7,R.id.button8,R.id.button9,
                    R.id.button10,R.id.button11,R.id.button12,R.id.button13,R.id.button14,
                    R.id.button15,R.id.button16,R.id.button17,R.id.button18,R.id.button19,
            };
}
