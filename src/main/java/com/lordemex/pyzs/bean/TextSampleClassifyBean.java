/*
 * Groups text samples under one set of category fields, with a selection flag that starts false.
 */
package com.lordemex.pyzs.bean;

import java.util.List;

import lombok.Data;

@Data
public class TextSampleClassifyBean {
  private String catname;
  private String catsubname;
  private String catsubtype;
  private String cattype;

  private List<TextSampleBean> sampletextList;

  private boolean isSelect=false;
}
