/*
 * Pairs a list of default samples with a list of category groups of samples.
 */
package com.lordemex.pyzs.bean;

import java.util.List;

import lombok.Data;

@Data
public class TextSampleResponse {
  private List<TextSampleBean> defaultSampleTextList;
  private List<TextSampleClassifyBean> allSampleTextList;
}
