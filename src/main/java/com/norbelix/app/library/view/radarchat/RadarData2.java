/*
 * Holds the values of one radar series and their string forms, built once in the constructor;
 * progress, index and animating are only read here, so they keep their defaults of 0 and false.
 */
package com.norbelix.app.library.view.radarchat;

import java.util.ArrayList;
import java.util.List;

public class RadarData2 {

  private List<Float> values;
  private List<String> valueStrings;
  private boolean animating;
  private float progress;
  private int index;

  public RadarData2(List<Float> values) {
    this.values = values;
    buildValueStrings();
  }

  public List<Float> getValues() {
    return values;
  }

  /**
   * One string per value, for example 2.5f gives "2.5"; a null element throws
   * NullPointerException.
   */
  private void buildValueStrings() {
    valueStrings = new ArrayList<>();
    for (int i = 0; i < values.size(); i++) {
      valueStrings.add(values.get(i).toString());
    }
  }

  public List<String> getValueStrings() {
    return valueStrings;
  }

  public float getProgress() {
    return progress;
  }

  public int getIndex() {
    return index;
  }

  public boolean isAnimating() {
    return animating;
  }
}
