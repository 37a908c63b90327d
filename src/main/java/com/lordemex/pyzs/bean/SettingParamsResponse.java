package com.lordemex.pyzs.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The all-args constructor follows field declaration order, so reordering fields changes its
 * parameter order.
 */
@AllArgsConstructor
@Data
public class SettingParamsResponse {
    //是否有背景音乐
    private boolean hasBgMusic;
    //发音人情感
    private int speakerEmotion;
    //发音人语速
    private int speakerSpeed;
    //发音人语调
    private int speakerPitch;
    //发音人音量
    private double speakerVolume;
    //背景音乐音量
    private double bgVolume;
    //发音人 文本开始延时
    private int speakerDelayTime;
    //背景音乐 开始延时
    private int bgDelayTime;
    //背景音乐渐弱效果
    private boolean isDiminution;
    //背景音乐循环播放
    private boolean isLoop;

}
