// Stand-in for App Inventor's SimpleProperty.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
  PropertyCategory category();
}
