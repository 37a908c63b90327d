package com.lordemex.pyzs.bean;

import java.util.List;

import lombok.Data;

/**
 * The speaker catalog: the default speakers and every speaker grouped by category.
 */
@Data
public class AnchorResponse {
  /**
   * Field names serve as the JSON keys when parsed by name.
   */
  private List<SpeakerBean> defaultTtszhuboList;
  private List<AnchorClassifyBean> ttsZhuboAllList;
}
