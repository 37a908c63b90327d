/*
 * Lombok @Data supplies the accessors; audiodata is an untyped Object that callers must cast.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

/**
 * 合成回调
 */
@Data
public class SyncTtsResponse {
    private Object audiodata;
    private int audionum;//文本合成后音频个数
    private String audiourl;
    private String iscache,ttsetime;
    private int ttstime;
}
