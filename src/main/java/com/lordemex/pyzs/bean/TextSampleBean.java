/*
 * Holds one text sample with its category labels, sort number, status, title, body and two long
 * timestamps; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.lordemex.pyzs.bean;

import lombok.Data;

@Data
public class TextSampleBean {
  private String catname;
  private String catsubname;
  private String catsubtype;
  private String cattype;
  private int id;
  private String smptxid;
  private String smptxstype;
  private String smptxsubtype;
  private int sortno;
  private String status;
  private String text;
  private String title;
  private long ctime;
  private long utime;

  /**
   * For boolean fields with an is prefix, Lombok names the accessors isSelect() and setSelect();
   * both flags start false.
   */
  private boolean isSelect = false;
  private boolean isShowAll = false;
}
