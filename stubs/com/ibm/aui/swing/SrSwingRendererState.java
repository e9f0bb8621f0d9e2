/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrSwingRendererState, written for this project
 * from its callers: the state a renderer could be restored from. The callers pass null only.
 */
package com.ibm.aui.swing;

public class SrSwingRendererState
{
}
