/*
 * Carries the settings handed back at app boot as a plain object that Gson fills from JSON by
 * matching each field name to a key of the same name. Twenty-nine fields are strings, one is an
 * int and one is the nested RewardjbBean, which takes two ints from keys named "2" and "1".
 * Nothing here validates or converts the values; they are read and replaced only through the
 * getter and setter pairs. equals, hashCode and toString each walk every field in declaration
 * order, so a field added to the class must be added to all three to keep equality and hashing in
 * step.
 */
package com.lordemex.pyzs.bean;

import com.google.gson.annotations.SerializedName;

/**
 * APP启动函数返回数据
 */
public class AppBootUpResponse {

    /**
     * Every String field stays null when its key is missing from the JSON, and Gson stores the
     * text of a JSON number or boolean given for one of them; an empty string is kept as is, not
     * turned into null.
     */
    private String alylogincode;
    private String alyloginsec;
    private String cplytab;
    private String friendqrpre;
    private String friendurlpre;
    private String ischarge;
    /**
     * The fields named with list, such as this one, hold single strings, not collections; this
     * class never splits or parses them, so any structure inside them is left to whoever reads the
     * value.
     */
    private String jbcashoutlist;
    private String jbrechargelist;
    private String jbtasklist;
    private String jbviplist;
    private String jbsviplist;
    private String qqhao;
    /**
     * Built by Gson from a nested JSON object under the key rewardjb; stays null if the key is
     * absent, and a value of another JSON type, such as a bare number, makes parsing fail.
     */
    private RewardjbBean rewardjb;
    /**
     * Held as text; no code here derives it from rewardjb or checks it against the two ints in
     * that object.
     */
    private String rewardjbtotal;
    /**
     * The only top-level primitive: it cannot be null, so a missing key leaves it 0, and equals
     * and hashCode use it directly instead of the null-guarded path the other fields take.
     */
    private int rmb2jb;
    private String shareqrpre;
    private String startopenviptype;
    private String ttsjblist;
    private String wkshareurlpre;
    private String wxappid;
    private String wxappsecret;
    private String wxhao;
    private String wxqrurl;
    private String yymbtab;
    private String zfbappid;
    /**
     * The oss fields and the two after them are declared after zfbappid, and their accessors sit
     * after the nested class; equals, hashCode and toString still place them last, following this
     * declaration order.
     */
    private String ossbucket;
    private String ossendpoint;
    private String osshttpurl;
    private String ossupdir;
    private String isatwill;
    private String appcfg;

    /**
     * Getters return the stored reference as is, with no default for null, so a caller must handle
     * null for any key absent from the parsed JSON.
     */
    public String getAlylogincode() {
        return alylogincode;
    }

    /**
     * Setters accept null and any text without checks; equals and hashCode handle null values, so
     * a cleared field stays comparable.
     */
    public void setAlylogincode(String alylogincode) {
        this.alylogincode = alylogincode;
    }

    public String getAlyloginsec() {
        return alyloginsec;
    }

    public void setAlyloginsec(String alyloginsec) {
        this.alyloginsec = alyloginsec;
    }

    public String getCplytab() {
        return cplytab;
    }

    public void setCplytab(String cplytab) {
        this.cplytab = cplytab;
    }

    public String getFriendqrpre() {
        return friendqrpre;
    }

    public void setFriendqrpre(String friendqrpre) {
        this.friendqrpre = friendqrpre;
    }

    public String getFriendurlpre() {
        return friendurlpre;
    }

    public void setFriendurlpre(String friendurlpre) {
        this.friendurlpre = friendurlpre;
    }

    public String getIscharge() {
        return ischarge;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public String getJbcashoutlist() {
        return jbcashoutlist;
    }

    public void setJbcashoutlist(String jbcashoutlist) {
        this.jbcashoutlist = jbcashoutlist;
    }

    public String getJbrechargelist() {
        return jbrechargelist;
    }

    public void setJbrechargelist(String jbrechargelist) {
        this.jbrechargelist = jbrechargelist;
    }

    public String getJbtasklist() {
        return jbtasklist;
    }

    public void setJbtasklist(String jbtasklist) {
        this.jbtasklist = jbtasklist;
    }

    public String getJbviplist() {
        return jbviplist;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }

    public String getJbsviplist() {
        return jbsviplist;
    }

    public void setJbsviplist(String jbsviplist) {
        this.jbsviplist = jbsviplist;
    }

    public String getQqhao() {
        return qqhao;
    }

    public void setQqhao(String qqhao) {
        this.qqhao = qqhao;
    }

    /**
     * Returns the held nested instance itself, so changes made through it show up in this object's
     * equals, hashCode and toString.
     */
    public RewardjbBean getRewardjb() {
        return rewardjb;
    }

    public void setRewardjb(RewardjbBean rewardjb) {
        this.rewardjb = rewardjb;
    }

    public String getRewardjbtotal() {
        return rewardjbtotal;
    }

    public void setRewardjbtotal(String rewardjbtotal) {
        this.rewardjbtotal = rewardjbtotal;
    }

    /**
     * Returns 0 both when the JSON held 0 and when the key was missing; this class cannot tell the
     * two apart.
     */
    public int getRmb2jb() {
        return rmb2jb;
    }

    public void setRmb2jb(int rmb2jb) {
        this.rmb2jb = rmb2jb;
    }

    public String getShareqrpre() {
        return shareqrpre;
    }

    public void setShareqrpre(String shareqrpre) {
        this.shareqrpre = shareqrpre;
    }

    public String getStartopenviptype() {
        return startopenviptype;
    }

    public void setStartopenviptype(String startopenviptype) {
        this.startopenviptype = startopenviptype;
    }

    public String getTtsjblist() {
        return ttsjblist;
    }

    public void setTtsjblist(String ttsjblist) {
        this.ttsjblist = ttsjblist;
    }

    public String getWkshareurlpre() {
        return wkshareurlpre;
    }

    public void setWkshareurlpre(String wkshareurlpre) {
        this.wkshareurlpre = wkshareurlpre;
    }

    public String getWxappid() {
        return wxappid;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public String getWxappsecret() {
        return wxappsecret;
    }

    public void setWxappsecret(String wxappsecret) {
        this.wxappsecret = wxappsecret;
    }

    public String getWxhao() {
        return wxhao;
    }

    public void setWxhao(String wxhao) {
        this.wxhao = wxhao;
    }

    public String getWxqrurl() {
        return wxqrurl;
    }

    public void setWxqrurl(String wxqrurl) {
        this.wxqrurl = wxqrurl;
    }

    public String getYymbtab() {
        return yymbtab;
    }

    public void setYymbtab(String yymbtab) {
        this.yymbtab = yymbtab;
    }

    public String getZfbappid() {
        return zfbappid;
    }

    public void setZfbappid(String zfbappid) {
        this.zfbappid = zfbappid;
    }

    /**
     * Holds two ints read from JSON keys "2" and "1"; the annotations map those keys onto the
     * fields second and first, since a Java field name cannot start with a digit. Any other key in
     * that JSON object is ignored by Gson.
     */
    public static class RewardjbBean {

        /**
         * A missing key leaves 0. Renaming this field does not change parsing, because Gson
         * matches on the annotation value rather than the field name.
         */
        @SerializedName("2")
        private int second;
        /**
         * Same mapping for key "1"; second comes before first here and in equals, hashCode and
         * toString.
         */
        @SerializedName("1")
        private int first;

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        /**
         * Equal only when both ints match and the other side's canEqual accepts this object; the
         * order of the two comparisons does not change the result.
         */
        @Override
        public boolean equals(final Object o) {
            // Identity shortcut skips the field comparisons when an object is compared with
            // itself.
            if (o == this) return true;
            if (!(o instanceof RewardjbBean)) return false;
            final RewardjbBean other = (RewardjbBean) o;
            // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
            // canEqual to demand its own type: then neither side reports equal to a plain
            // instance.
            if (!other.canEqual(this)) return false;
            if (this.getSecond() != other.getSecond()) return false;
            return this.getFirst() == other.getFirst();
        }

        /**
         * Hook used by equals; a subclass that adds fields should override it together with equals
         * and hashCode.
         */
        public boolean canEqual(final Object other) {
            return other instanceof RewardjbBean;
        }

        /**
         * Folds second, then first, into a start of 1 with multiplier 59; for example second 3 and
         * first 5 give 1*59+3 = 62, then 62*59+5 = 3663. int overflow wraps silently and still
         * yields a usable hash.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSecond();
            result = result * PRIME + this.getFirst();
            return result;
        }

        @Override
        public String toString() {
            // Labels the values _$2 and _$1 rather than second and first, so printed output shows
            // the JSON keys inside those labels.
            return "AppBootUpResponse.RewardjbBean(_$2=" + this.getSecond() + ", _$1=" + this.getFirst() + ")";
        }
    }

    public String getOssbucket() {
        return ossbucket;
    }

    public void setOssbucket(String ossbucket) {
        this.ossbucket = ossbucket;
    }

    public String getOssendpoint() {
        return ossendpoint;
    }

    public void setOssendpoint(String ossendpoint) {
        this.ossendpoint = ossendpoint;
    }

    public String getOsshttpurl() {
        return osshttpurl;
    }

    public void setOsshttpurl(String osshttpurl) {
        this.osshttpurl = osshttpurl;
    }

    public String getOssupdir() {
        return ossupdir;
    }

    public void setOssupdir(String ossupdir) {
        this.ossupdir = ossupdir;
    }

    public String getIsatwill() {
        return isatwill;
    }

    public void setIsatwill(String isatwill) {
        this.isatwill = isatwill;
    }

    public String getAppcfg() {
        return appcfg;
    }

    public void setAppcfg(String appcfg) {
        this.appcfg = appcfg;
    }

    /**
     * Checks identity, then type, then the other's canEqual, then compares all thirty-one fields
     * in declaration order, returning false at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(o instanceof AppBootUpResponse)) return false;
        final AppBootUpResponse other = (AppBootUpResponse) o;
        if (!other.canEqual(this)) return false;
        // Each reference field uses the same null-aware test: two nulls count as equal, one null
        // against a value counts as different, and otherwise the value's own equals decides.
        final Object this$alylogincode = this.getAlylogincode();
        final Object other$alylogincode = other.getAlylogincode();
        if (this$alylogincode == null ? other$alylogincode != null : !this$alylogincode.equals(other$alylogincode))
            return false;
        final Object this$alyloginsec = this.getAlyloginsec();
        final Object other$alyloginsec = other.getAlyloginsec();
        if (this$alyloginsec == null ? other$alyloginsec != null : !this$alyloginsec.equals(other$alyloginsec))
            return false;
        final Object this$cplytab = this.getCplytab();
        final Object other$cplytab = other.getCplytab();
        if (this$cplytab == null ? other$cplytab != null : !this$cplytab.equals(other$cplytab)) return false;
        final Object this$friendqrpre = this.getFriendqrpre();
        final Object other$friendqrpre = other.getFriendqrpre();
        if (this$friendqrpre == null ? other$friendqrpre != null : !this$friendqrpre.equals(other$friendqrpre))
            return false;
        final Object this$friendurlpre = this.getFriendurlpre();
        final Object other$friendurlpre = other.getFriendurlpre();
        if (this$friendurlpre == null ? other$friendurlpre != null : !this$friendurlpre.equals(other$friendurlpre))
            return false;
        final Object this$ischarge = this.getIscharge();
        final Object other$ischarge = other.getIscharge();
        if (this$ischarge == null ? other$ischarge != null : !this$ischarge.equals(other$ischarge)) return false;
        final Object this$jbcashoutlist = this.getJbcashoutlist();
        final Object other$jbcashoutlist = other.getJbcashoutlist();
        if (this$jbcashoutlist == null ? other$jbcashoutlist != null : !this$jbcashoutlist.equals(other$jbcashoutlist))
            return false;
        final Object this$jbrechargelist = this.getJbrechargelist();
        final Object other$jbrechargelist = other.getJbrechargelist();
        if (this$jbrechargelist == null ? other$jbrechargelist != null : !this$jbrechargelist.equals(other$jbrechargelist))
            return false;
        final Object this$jbtasklist = this.getJbtasklist();
        final Object other$jbtasklist = other.getJbtasklist();
        if (this$jbtasklist == null ? other$jbtasklist != null : !this$jbtasklist.equals(other$jbtasklist))
            return false;
        final Object this$jbviplist = this.getJbviplist();
        final Object other$jbviplist = other.getJbviplist();
        if (this$jbviplist == null ? other$jbviplist != null : !this$jbviplist.equals(other$jbviplist)) return false;
        final Object this$jbsviplist = this.getJbsviplist();
        final Object other$jbsviplist = other.getJbsviplist();
        if (this$jbsviplist == null ? other$jbsviplist != null : !this$jbsviplist.equals(other$jbsviplist))
            return false;
        final Object this$qqhao = this.getQqhao();
        final Object other$qqhao = other.getQqhao();
        if (this$qqhao == null ? other$qqhao != null : !this$qqhao.equals(other$qqhao)) return false;
        // rewardjb is compared through RewardjbBean.equals, so two distinct nested instances with
        // the same two ints are equal.
        final Object this$rewardjb = this.getRewardjb();
        final Object other$rewardjb = other.getRewardjb();
        if (this$rewardjb == null ? other$rewardjb != null : !this$rewardjb.equals(other$rewardjb)) return false;
        final Object this$rewardjbtotal = this.getRewardjbtotal();
        final Object other$rewardjbtotal = other.getRewardjbtotal();
        if (this$rewardjbtotal == null ? other$rewardjbtotal != null : !this$rewardjbtotal.equals(other$rewardjbtotal))
            return false;
        // rmb2jb is a primitive, so it is compared with != and needs no null check.
        if (this.getRmb2jb() != other.getRmb2jb()) return false;
        final Object this$shareqrpre = this.getShareqrpre();
        final Object other$shareqrpre = other.getShareqrpre();
        if (this$shareqrpre == null ? other$shareqrpre != null : !this$shareqrpre.equals(other$shareqrpre))
            return false;
        final Object this$startopenviptype = this.getStartopenviptype();
        final Object other$startopenviptype = other.getStartopenviptype();
        if (this$startopenviptype == null ? other$startopenviptype != null : !this$startopenviptype.equals(other$startopenviptype))
            return false;
        final Object this$ttsjblist = this.getTtsjblist();
        final Object other$ttsjblist = other.getTtsjblist();
        if (this$ttsjblist == null ? other$ttsjblist != null : !this$ttsjblist.equals(other$ttsjblist)) return false;
        final Object this$wkshareurlpre = this.getWkshareurlpre();
        final Object other$wkshareurlpre = other.getWkshareurlpre();
        if (this$wkshareurlpre == null ? other$wkshareurlpre != null : !this$wkshareurlpre.equals(other$wkshareurlpre))
            return false;
        final Object this$wxappid = this.getWxappid();
        final Object other$wxappid = other.getWxappid();
        if (this$wxappid == null ? other$wxappid != null : !this$wxappid.equals(other$wxappid)) return false;
        final Object this$wxappsecret = this.getWxappsecret();
        final Object other$wxappsecret = other.getWxappsecret();
        if (this$wxappsecret == null ? other$wxappsecret != null : !this$wxappsecret.equals(other$wxappsecret))
            return false;
        final Object this$wxhao = this.getWxhao();
        final Object other$wxhao = other.getWxhao();
        if (this$wxhao == null ? other$wxhao != null : !this$wxhao.equals(other$wxhao)) return false;
        final Object this$wxqrurl = this.getWxqrurl();
        final Object other$wxqrurl = other.getWxqrurl();
        if (this$wxqrurl == null ? other$wxqrurl != null : !this$wxqrurl.equals(other$wxqrurl)) return false;
        final Object this$yymbtab = this.getYymbtab();
        final Object other$yymbtab = other.getYymbtab();
        if (this$yymbtab == null ? other$yymbtab != null : !this$yymbtab.equals(other$yymbtab)) return false;
        final Object this$zfbappid = this.getZfbappid();
        final Object other$zfbappid = other.getZfbappid();
        if (this$zfbappid == null ? other$zfbappid != null : !this$zfbappid.equals(other$zfbappid)) return false;
        final Object this$ossbucket = this.getOssbucket();
        final Object other$ossbucket = other.getOssbucket();
        if (this$ossbucket == null ? other$ossbucket != null : !this$ossbucket.equals(other$ossbucket)) return false;
        final Object this$ossendpoint = this.getOssendpoint();
        final Object other$ossendpoint = other.getOssendpoint();
        if (this$ossendpoint == null ? other$ossendpoint != null : !this$ossendpoint.equals(other$ossendpoint))
            return false;
        final Object this$osshttpurl = this.getOsshttpurl();
        final Object other$osshttpurl = other.getOsshttpurl();
        if (this$osshttpurl == null ? other$osshttpurl != null : !this$osshttpurl.equals(other$osshttpurl))
            return false;
        final Object this$ossupdir = this.getOssupdir();
        final Object other$ossupdir = other.getOssupdir();
        if (this$ossupdir == null ? other$ossupdir != null : !this$ossupdir.equals(other$ossupdir)) return false;
        final Object this$isatwill = this.getIsatwill();
        final Object other$isatwill = other.getIsatwill();
        if (this$isatwill == null ? other$isatwill != null : !this$isatwill.equals(other$isatwill)) return false;
        final Object this$appcfg = this.getAppcfg();
        final Object other$appcfg = other.getAppcfg();
        if (this$appcfg == null ? other$appcfg != null : !this$appcfg.equals(other$appcfg)) return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * Same symmetry hook as in the nested class; a subclass with extra fields should override it
     * along with equals and hashCode.
     */
    public boolean canEqual(final Object other) {
        return other instanceof AppBootUpResponse;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 59 and adds that field's
     * hash, using 43 for null, so objects that are equal under equals always hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $alylogincode = this.getAlylogincode();
        // With alylogincode null the first step gives 1*59+43 = 102. A null field and a string
        // whose hashCode is 43 add the same amount; equals still tells them apart.
        result = result * PRIME + ($alylogincode == null ? 43 : $alylogincode.hashCode());
        final Object $alyloginsec = this.getAlyloginsec();
        result = result * PRIME + ($alyloginsec == null ? 43 : $alyloginsec.hashCode());
        final Object $cplytab = this.getCplytab();
        result = result * PRIME + ($cplytab == null ? 43 : $cplytab.hashCode());
        final Object $friendqrpre = this.getFriendqrpre();
        result = result * PRIME + ($friendqrpre == null ? 43 : $friendqrpre.hashCode());
        final Object $friendurlpre = this.getFriendurlpre();
        result = result * PRIME + ($friendurlpre == null ? 43 : $friendurlpre.hashCode());
        final Object $ischarge = this.getIscharge();
        result = result * PRIME + ($ischarge == null ? 43 : $ischarge.hashCode());
        final Object $jbcashoutlist = this.getJbcashoutlist();
        result = result * PRIME + ($jbcashoutlist == null ? 43 : $jbcashoutlist.hashCode());
        final Object $jbrechargelist = this.getJbrechargelist();
        result = result * PRIME + ($jbrechargelist == null ? 43 : $jbrechargelist.hashCode());
        final Object $jbtasklist = this.getJbtasklist();
        result = result * PRIME + ($jbtasklist == null ? 43 : $jbtasklist.hashCode());
        final Object $jbviplist = this.getJbviplist();
        result = result * PRIME + ($jbviplist == null ? 43 : $jbviplist.hashCode());
        final Object $jbsviplist = this.getJbsviplist();
        result = result * PRIME + ($jbsviplist == null ? 43 : $jbsviplist.hashCode());
        final Object $qqhao = this.getQqhao();
        result = result * PRIME + ($qqhao == null ? 43 : $qqhao.hashCode());
        final Object $rewardjb = this.getRewardjb();
        // Delegates to RewardjbBean.hashCode, matching the nested equals used in the comparison.
        result = result * PRIME + ($rewardjb == null ? 43 : $rewardjb.hashCode());
        final Object $rewardjbtotal = this.getRewardjbtotal();
        result = result * PRIME + ($rewardjbtotal == null ? 43 : $rewardjbtotal.hashCode());
        // The int is added directly, so rmb2jb 0 adds 0 while a null string field adds 43.
        result = result * PRIME + this.getRmb2jb();
        final Object $shareqrpre = this.getShareqrpre();
        result = result * PRIME + ($shareqrpre == null ? 43 : $shareqrpre.hashCode());
        final Object $startopenviptype = this.getStartopenviptype();
        result = result * PRIME + ($startopenviptype == null ? 43 : $startopenviptype.hashCode());
        final Object $ttsjblist = this.getTtsjblist();
        result = result * PRIME + ($ttsjblist == null ? 43 : $ttsjblist.hashCode());
        final Object $wkshareurlpre = this.getWkshareurlpre();
        result = result * PRIME + ($wkshareurlpre == null ? 43 : $wkshareurlpre.hashCode());
        final Object $wxappid = this.getWxappid();
        result = result * PRIME + ($wxappid == null ? 43 : $wxappid.hashCode());
        final Object $wxappsecret = this.getWxappsecret();
        result = result * PRIME + ($wxappsecret == null ? 43 : $wxappsecret.hashCode());
        final Object $wxhao = this.getWxhao();
        result = result * PRIME + ($wxhao == null ? 43 : $wxhao.hashCode());
        final Object $wxqrurl = this.getWxqrurl();
        result = result * PRIME + ($wxqrurl == null ? 43 : $wxqrurl.hashCode());
        final Object $yymbtab = this.getYymbtab();
        result = result * PRIME + ($yymbtab == null ? 43 : $yymbtab.hashCode());
        final Object $zfbappid = this.getZfbappid();
        result = result * PRIME + ($zfbappid == null ? 43 : $zfbappid.hashCode());
        final Object $ossbucket = this.getOssbucket();
        result = result * PRIME + ($ossbucket == null ? 43 : $ossbucket.hashCode());
        final Object $ossendpoint = this.getOssendpoint();
        result = result * PRIME + ($ossendpoint == null ? 43 : $ossendpoint.hashCode());
        final Object $osshttpurl = this.getOsshttpurl();
        result = result * PRIME + ($osshttpurl == null ? 43 : $osshttpurl.hashCode());
        final Object $ossupdir = this.getOssupdir();
        result = result * PRIME + ($ossupdir == null ? 43 : $ossupdir.hashCode());
        final Object $isatwill = this.getIsatwill();
        result = result * PRIME + ($isatwill == null ? 43 : $isatwill.hashCode());
        final Object $appcfg = this.getAppcfg();
        result = result * PRIME + ($appcfg == null ? 43 : $appcfg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins every field through its getter in declaration order; null fields print as the word
        // null, and rewardjb prints through the nested toString.
        return "AppBootUpResponse(alylogincode=" + this.getAlylogincode() + ", alyloginsec=" + this.getAlyloginsec() + ", cplytab=" + this.getCplytab() + ", friendqrpre=" + this.getFriendqrpre() + ", friendurlpre=" + this.getFriendurlpre() + ", ischarge=" + this.getIscharge() + ", jbcashoutlist=" + this.getJbcashoutlist() + ", jbrechargelist=" + this.getJbrechargelist() + ", jbtasklist=" + this.getJbtasklist() + ", jbviplist=" + this.getJbviplist() + ", jbsviplist=" + this.getJbsviplist() + ", qqhao=" + this.getQqhao() + ", rewardjb=" + this.getRewardjb() + ", rewardjbtotal=" + this.getRewardjbtotal() + ", rmb2jb=" + this.getRmb2jb() + ", shareqrpre=" + this.getShareqrpre() + ", startopenviptype=" + this.getStartopenviptype() + ", ttsjblist=" + this.getTtsjblist() + ", wkshareurlpre=" + this.getWkshareurlpre() + ", wxappid=" + this.getWxappid() + ", wxappsecret=" + this.getWxappsecret() + ", wxhao=" + this.getWxhao() + ", wxqrurl=" + this.getWxqrurl() + ", yymbtab=" + this.getYymbtab() + ", zfbappid=" + this.getZfbappid() + ", ossbucket=" + this.getOssbucket() + ", ossendpoint=" + this.getOssendpoint() + ", osshttpurl=" + this.getOsshttpurl() + ", ossupdir=" + this.getOssupdir() + ", isatwill=" + this.getIsatwill() + ", appcfg=" + this.getAppcfg() + ")";
    }
}
