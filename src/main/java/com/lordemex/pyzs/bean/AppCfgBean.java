/*
 * Holds app configuration as string fields plus a list of ZifubaoBean entries, with Lombok
 * generating the empty constructor and all accessors.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@Data
//App配置
public class AppCfgBean {

    private String featurenumber;//功能数量
    private List<ZifubaoBean> zifubao;
    private String startpic;//启屏图
    private String zrtype;
    private String zrqyid;
    private String zrkfurl;
    private String qsyappid;
    private String qsyappsecret;
    private String isfreeocr;

    /**
     * Nested as static, so entries can be built without an outer AppCfgBean instance.
     */
    @NoArgsConstructor
    @Data
    public static class ZifubaoBean {

        private String zfnum;
        private String rmbshow;
        private String rmb;
        private String per;
    }
}
