/*
 * Groups a music category's names and types with its BgMusicBean track list.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 背景音乐类型返回
 */
@NoArgsConstructor
@Data
public class BgMusicResponse {

    private String catname;
    private String catsubname;
    private String catsubtype;
    private String cattype;

    private List<BgMusicBean> bgmusicList;

    /**
     * Lombok generates isSelect() and setSelect() for this flag.
     */
    private boolean isSelect=false;//本地UI
}
