// Stand-in for App Inventor's Deleteable.
package com.google.appinventor.components.runtime;

public interface Deleteable {
  void onDelete();
}
