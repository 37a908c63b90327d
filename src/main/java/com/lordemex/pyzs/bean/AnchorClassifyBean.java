package com.lordemex.pyzs.bean;

import java.util.List;

import lombok.Data;

/**
 * One speaker category with its speakers.
 */
@Data
public class AnchorClassifyBean {
  private String catname;
  private List<SpeakerBean> zhuboList;

  /**
   * Selection state for the category list; starts unselected.
   */
  private boolean isSelect=false;
}
