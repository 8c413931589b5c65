/*
 * Stand-in for Qt for Android's bindings, which no registry here serves: the application that the
 * app's CustomApplication extends. Only what the app uses, which Android's Application already gives.
 */
package org.qtproject.qt5.android.bindings;

public class QtApplication extends android.app.Application
{
}
