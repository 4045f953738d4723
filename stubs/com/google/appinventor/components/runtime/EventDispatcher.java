// Stand-in for App Inventor's EventDispatcher.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
  /**
   * Unlike App Inventor's, this returns nothing and skips handler lookup.
   */
  public static void dispatchEvent(Component component, String eventName, Object... args) {
    component.$form().dispatchEvent(component, eventName, args);
  }
}
