/*
 * Stand-in for Qt for Android's bindings, which no registry here serves: the activity that the app's
 * Activity extends. Only what the app uses, which Android's Activity already gives.
 */
package org.qtproject.qt5.android.bindings;

/**
 * The body is empty here, unlike Qt's QtActivity, which loads the Qt libraries and starts the
 * app's native code.
 */
public class QtActivity extends android.app.Activity
{
}
