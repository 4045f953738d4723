// Stand-in for App Inventor's DesignerComponent.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();
  ComponentCategory category();
  /**
   * This stub gives nonVisible no default, while App Inventor defaults it to false.
   */
  boolean nonVisible();
  String designerHelpDescription();
  String iconName();
}
