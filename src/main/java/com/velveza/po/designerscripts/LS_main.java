/*
 * Sizes two views from the screen dimensions after setting a global scale rate of 0.3: "bgloading"
 * covers the whole screen, and "loading" sits in a centred box that spans 45–55% of the width and
 * 46–54% of the height.
 */
package com.velveza.po.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> lhmScreenLayouts,int scrWidth,int scrHeight,float scale) { 
		LayoutBuilder.setScaleRate(0.3);
		
		lhmScreenLayouts.get("bgloading").vw.setLeft((int)((0)));
		lhmScreenLayouts.get("bgloading").vw.setWidth((int)((1.0*scrWidth)-(0)));
		lhmScreenLayouts.get("bgloading").vw.setTop((int)((0)));
		lhmScreenLayouts.get("bgloading").vw.setHeight((int)((1.0*scrHeight)-(0)));
		
		// Each width and height is the right or bottom edge minus the left or top edge, truncated
		// by the int cast; a 1000-pixel-wide screen gives left 450 and a width of about 100.
		lhmScreenLayouts.get("loading").vw.setLeft((int)((0.45*scrWidth)));
		lhmScreenLayouts.get("loading").vw.setWidth((int)((0.55*scrWidth)-(0.45*scrWidth)));
		lhmScreenLayouts.get("loading").vw.setTop((int)((0.46*scrHeight)));
		lhmScreenLayouts.get("loading").vw.setHeight((int)((0.54*scrHeight)-(0.46*scrHeight)));
	
	}
}
