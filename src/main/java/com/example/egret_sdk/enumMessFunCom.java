package com.example.egret_sdk;

//消息号
enum enumMessFunCom
{
    test,//测试
    toaster,//提示文字
    tips,//提示
    tipsWin,//提示窗口
    nativeInfo,//请求信息给Native
    //客户端控制
    back,//退出登录

    exit,//退出游戏
    openUrl,//打开页面

    //客户端.控制
    location,//地理位置
    //常用
    playVideo,
    onPlayCp,
    onPlaySp,
    onPlayHf,
    onHideHf,
    onStartPlaySp,
    onReward,
    onSpFail,
    onSpClose,

    dsp,
    exitDsp,
    dspData,
    openliulanqi,

    changeType,
    changeTypes,

    closeCsp,//关闭广告
    openCsp,//显示广告
    openDsp,//显示广告
    closeDsp,//关闭广告

    copyText,//copy
    getCopyText,//getCopyText
    shimingFlag,//_实名
    openShiming//打开实名认证

}
