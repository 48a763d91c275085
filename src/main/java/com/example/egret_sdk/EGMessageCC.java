/*
 * Bridges the Egret game runtime and native Android code. init registers a callback under the
 * "messFunSendNative" interface, and each incoming string goes to readMess. readMess splits it on
 * EGComUtil.sp and dispatches on the first field, matched against enumMessFunCom constant names.
 * Replies and pushes leave through sendMess on the "messFunSendJs" interface. The singleton keeps
 * the activity and player passed to init, but most handlers act on EGMainActivity.instance, so
 * that static must already be set when messages arrive.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.JW99593311.JWQJGamePlaza03.comm.DWActivityCon;
import com.JW99593311.JWQJGamePlaza03.comm.DWUserObj;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ad.AdApiCC;
import com.example.egret_sdk.egdsp.EGDspCC;
import com.example.egret_sdk.util.EGComUtil;
import com.example.egret_sdk.util.EGFlatSdkCC;
import com.ycbjie.dsp.DspCC;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class EGMessageCC {
    /**
     * Lazily creates the shared instance on first call; the callback, the handlers and the tip
     * helpers all reach the object through here.
     */
    public static EGMessageCC ins()
    {
        if(instance==null)
        {
            instance=new EGMessageCC();
        }
        return instance;
    }
    /**
     * Left null until ins() first runs; it is public, so assigning it directly replaces the object
     * every later ins() call returns.
     */
    public static EGMessageCC instance;

    private Activity activity;
    private EgretNativeAndroid nativeAndroid;
    /**
     * Name of the JS-side interface that sendMess calls; it must equal the name the game script
     * registers to receive native messages.
     */
    private static String messFunSendJs="messFunSendJs";
    /**
     * Name under which listenEgret registers the native callback; the game calls this name to
     * reach readMess.
     */
    private static String messFunSendNative="messFunSendNative";
    private final  String TAG="EGMessageCC";
    /**
     * Has to run before any traffic. It stores the activity used by the toaster handler and the
     * player that sendMess needs, then registers the listener.
     */
    public void init(Activity activity,EgretNativeAndroid nativeAndroid)//传入activity 跟nativeAndroid
    {
        this.activity=activity;
        this.nativeAndroid=nativeAndroid;
        listenEgret();

    }

    private void listenEgret() {//监听Egret消息
        Log.i(TAG,"listenEgret");
        // The callback goes through ins() rather than this, which is the same object only when
        // init was called on the singleton.
        nativeAndroid.setExternalInterface(messFunSendNative, new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                EGMessageCC.ins().readMess(message);
            }
        });
    }
    /**
     * Wire format is name, then EGComUtil.sp, then params; for example name "tips" with params
     * "hello" becomes tips, separator, hello. A null paramsStr sends the bare name.
     */
    public void sendMess(String mess,String paramsStr){//发送消息
        if(paramsStr!=null)
        {
            mess+=EGComUtil.sp+paramsStr;
        }
        // Before init has stored a player, the message is dropped without any error.
        if (nativeAndroid == null) {
            return;
        }
        EGComUtil.log("发送_"+mess);
        nativeAndroid.callExternalInterface(messFunSendJs,mess);
    }

    private void readMess(String mess) {//处理Egret来的消息
        EGComUtil.log("接收_"+mess);

        // Field 0 is the command name. Handlers that read s[1] expect one parameter after the
        // separator, and a message without one throws ArrayIndexOutOfBoundsException inside the
        // callback.
        String[] s =mess.split(EGComUtil.sp);
        String funName=s[0];
        // The JS side must send the exact enum constant name, for example "nativeInfo"; a name
        // matching no branch is ignored.
        if(funName.equals(""+enumMessFunCom.nativeInfo)) {
            // Replies under the same name with config and identity fields joined by EGComUtil.sp2
            // in this fixed order; adding or moving a field shifts the position of every later
            // one.
            EGMessageCC.ins().sendMess(""+enumMessFunCom.nativeInfo,
                    EGComUtil.groupSendStr(EGComUtil.sp2,
                            EGLaunchActivity.GAME_ID,
                            EGLaunchActivity.APP_ID,
                            EGLaunchActivity.APP_KEY,
                            DWUtil.resIp,
                            DWUtil.gServerIp,
                            DWUtil.gserverPort,
                            EGLaunchActivity.PACKAGE_NAME,
                            DWUtil.loginData.user_id,
                            DWUserObj.s_curUserName,
                            DWUtil.setting,
                            DWUtil.onLineVersion,
                            DWUtil.s_versionName,
                            DWUtil.s_deviceUuid,
                            DWUtil.wxToken,
                            DWUtil.wxOpenid,
                            "0",
                            DWUtil.onLineversionName,DWUtil.dspType,DWUtil.dspTypeTest
                    )
            );
        }
        else if(funName.equals(""+enumMessFunCom.exit)) {
            //退出游戏
            DWActivityCon.getInstance().onKeyDown(EGMainActivity.instance);
        }
        else  if(funName.equals(""+enumMessFunCom.toaster)) {
            //显示toaster提示
            DWUtil.showToast(activity,s[1], Toast.LENGTH_LONG);
        }
        else if(funName.equals(""+enumMessFunCom.playVideo)) {
            //播放视频
            Intent intent = new Intent(EGMainActivity.instance, EGVideoActivity.class);
            // The message parameter is handed over as the "videoUrl" extra.
            intent.putExtra("videoUrl",s[1]);
            EGMainActivity.instance.startActivity(intent);
        }
        else if(funName.equals(""+enumMessFunCom.onPlaySp)) {
            //直接播放广告
            AdApiCC.ins().playAd(EGMainActivity.instance,Integer.parseInt(s[1]),2,null);

        }
        else if(funName.equals(""+enumMessFunCom.onPlayHf)) {
            //直接播放广告
            RelativeLayout bannerConGameBig= EGMainActivity.instance.findViewById(R.id.bannerConGameBig);
            // The outer holder is made visible before the ad is loaded into the inner
            // bannerConGame frame.
            bannerConGameBig.setVisibility(View.VISIBLE);
            FrameLayout container= EGMainActivity.instance.findViewById(R.id.bannerConGame);
            // This case passes a fixed 0 and a real container, unlike the other ad cases, which
            // parse the first number from s[1] and pass null.
            AdApiCC.ins().playAd(EGMainActivity.instance,0,3,container);

            // The two arrays are parallel, so index i pairs a close button with its close image,
            // and both of each pair are hidden when this banner is shown.
            int[] closeButtonIds={R.id.btnCloseBanner1,R.id.btnCloseBanner2,R.id.btnCloseBanner3,R.id.btnCloseBanner4};
            int[] closeImageIds={R.id.imgCloseBanner1,R.id.imgCloseBanner2,R.id.imgCloseBanner3,R.id.imgCloseBanner4};
            for(int i=0;i<closeButtonIds.length;i++)
            {
                ImageButton imageButton= EGMainActivity.instance.findViewById(closeButtonIds[i]);
                imageButton.setVisibility(View.INVISIBLE);

                ImageView imgCloseBanner= EGMainActivity.instance.findViewById(closeImageIds[i]);
                imgCloseBanner.setVisibility(View.INVISIBLE
                );

            }
        }
        else if(funName.equals(""+enumMessFunCom.onHideHf)) {
            // Only the outer holder is hidden; whatever playAd put inside bannerConGame stays
            // attached.
            RelativeLayout bannerConGameBig= EGMainActivity.instance.findViewById(R.id.bannerConGameBig);
            bannerConGameBig.setVisibility(View.INVISIBLE);
        }
        else if(funName.equals(""+enumMessFunCom.onPlayCp)) {
            //播放插屏
            AdApiCC.ins().playAd(EGMainActivity.instance,Integer.parseInt(s[1]),1,null);
        }
        else if(funName.equals(""+enumMessFunCom.dsp)) {
            // Builds and shows the DSP screen; EGDspCC.init does its work on the UI thread.
            EGDspCC.getInstance().init();
        }
        else if(funName.equals(""+enumMessFunCom.exitDsp)) {
            // setShow(false) makes the game frame visible again.
            EGDspCC.getInstance().setShow(false);
        }
        else if(funName.equals(""+enumMessFunCom.dspData)) {
            // dspUrl is assigned before dspData. If parsing or the "dspUrl" lookup throws, neither
            // field changes and the error is swallowed.
            try {
                JSONObject jsonObject=new JSONObject(s[1]);
                DspCC.dspUrl=jsonObject.getString("dspUrl");
                DspCC.dspData=s[1];
            } catch (JSONException e) {
            }
        }
        else if(funName.equals(""+enumMessFunCom.openliulanqi)) {
            // Hands the parameter to DWUtil.openLiulanqi, while openUrl below shows it in the
            // in-app EGWebViewCC overlay.
            DWUtil.openLiulanqi(EGMainActivity.instance,s[1]);
        }
        else if(funName.equals(""+enumMessFunCom.openUrl)) {
            EGWebViewCC.ins().open(s[1]);
        }

        else if(funName.equals(""+enumMessFunCom.copyText)) {
            DWUtil.copyText(s[1],EGMainActivity.instance );
        }
        else if(funName.equals(""+enumMessFunCom.getCopyText)) {
            // A null clipboard result sends nothing, so the game gets no reply at all in that
            // case.
            String txt =DWUtil.getCopyText(EGMainActivity.instance);
            if(txt!=null)
            {
                EGMessageCC.ins().sendMess(""+enumMessFunCom.getCopyText, txt);
            }
        }
        else if(funName.equals(""+enumMessFunCom.shimingFlag)) {
            // Answers with "1" or "0" taken from EGFlatSdkCC.isShiMing.
            EGMessageCC.ins().sendMess(""+enumMessFunCom.shimingFlag,
                    EGFlatSdkCC.isShiMing?"1":"0");
        }
        else if(funName.equals(""+enumMessFunCom.openShiming)) {
            EGFlatSdkCC.ins().shimingrenzheng();
        }


        else if(funName.equals(""+enumMessFunCom.test)) {
        }

    }
    /**
     * Pushes content to the game under the "tips" name; it is lost if init has not run.
     */
    public void sendEgretTips(String content) {

        EGComUtil.log("EGMessageCCsendEgretTips");
        EGMessageCC.ins().sendMess(""+ enumMessFunCom.tips,content);
    }
    /**
     * Same as sendEgretTips, but uses the "tipsWin" name.
     */
    public void sendEgretTipsWin(String content) {
        EGComUtil.log("EGMessageCCsendEgretTipsWin");
        EGMessageCC.ins().sendMess(""+ enumMessFunCom.tipsWin,content);
    }
}
