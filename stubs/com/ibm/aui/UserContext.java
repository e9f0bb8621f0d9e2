/*
 * Stand-in for the renderer's type com.ibm.aui.UserContext, written for this project from its callers.
 */
package com.ibm.aui;

import java.util.Locale;

/**
 * What an application tells the framework about itself: the renderer factory and the locale.
 */
public interface UserContext
{
    RendererFactory getRendererFactory();

    Locale getLocale();
}
