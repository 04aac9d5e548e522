/*
 * Places six views in one column that fills almost the full width: each starts at 2% of the screen
 * width and ends at 99%. The views are stacked top to bottom in this order: "test", "spinner1",
 * "csb", "size", "autocompleteedittext1" and "button1". Their top edges are at 2%, 19%, 31%, 55%,
 * 67% and 84% of the height, and each height is set so that no two views overlap. Every name must
 * be present in the map, because a missing key makes get return null and the following .vw access
 * throws NullPointerException.
 */
package com.velveza.po.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_myst {

	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> lhmScreenLayouts,int scrWidth,int scrHeight,float scale) { 
		LayoutBuilder.setScaleRate(0.3);
			
		// "test" runs from 2% to 17% of the height, and "spinner1" below it starts at 19%, which
		// leaves a 2% gap between them.
		lhmScreenLayouts.get("test").vw.setTop((int)((scrHeight*0.02)));
		lhmScreenLayouts.get("test").vw.setHeight((int)((scrHeight*0.15)));
		lhmScreenLayouts.get("test").vw.setLeft((int)((scrWidth*0.02)));
		// The width is 99% minus 2% of the screen width; on a 1000-pixel-wide screen that is left
		// 20 and width 970, with the int cast truncating any fraction.
		lhmScreenLayouts.get("test").vw.setWidth((int)((scrWidth*0.99)-(scrWidth*0.02)));
		lhmScreenLayouts.get("spinner1").vw.setTop((int)((0.19*scrHeight)));
		lhmScreenLayouts.get("spinner1").vw.setHeight((int)((0.1*scrHeight)));
		lhmScreenLayouts.get("spinner1").vw.setLeft((int)((scrWidth*0.02)));
		lhmScreenLayouts.get("spinner1").vw.setWidth((int)((scrWidth*0.99)-(scrWidth*0.02)));
		lhmScreenLayouts.get("csb").vw.setTop((int)((0.31*scrHeight)));
		lhmScreenLayouts.get("csb").vw.setHeight((int)((0.2*scrHeight)));
		lhmScreenLayouts.get("csb").vw.setLeft((int)((scrWidth*0.02)));
		lhmScreenLayouts.get("csb").vw.setWidth((int)((scrWidth*0.99)-(scrWidth*0.02)));
		lhmScreenLayouts.get("size").vw.setTop((int)((0.55*scrHeight)));
		lhmScreenLayouts.get("size").vw.setHeight((int)((0.06*scrHeight)));
		lhmScreenLayouts.get("size").vw.setLeft((int)((scrWidth*0.02)));
		lhmScreenLayouts.get("size").vw.setWidth((int)((scrWidth*0.99)-(scrWidth*0.02)));
		lhmScreenLayouts.get("autocompleteedittext1").vw.setTop((int)((0.67*scrHeight)));
		lhmScreenLayouts.get("autocompleteedittext1").vw.setHeight((int)((scrHeight*0.15)));
		lhmScreenLayouts.get("autocompleteedittext1").vw.setLeft((int)((scrWidth*0.02)));
		lhmScreenLayouts.get("autocompleteedittext1").vw.setWidth((int)((scrWidth*0.99)-(scrWidth*0.02)));
		// "button1" runs from 84% to 98% of the height, so about 2% of the height is left empty at
		// the bottom of the screen.
		lhmScreenLayouts.get("button1").vw.setTop((int)((0.84*scrHeight)));
		lhmScreenLayouts.get("button1").vw.setHeight((int)((0.14*scrHeight)));
		lhmScreenLayouts.get("button1").vw.setLeft((int)((scrWidth*0.02)));
		lhmScreenLayouts.get("button1").vw.setWidth((int)((scrWidth*0.99)-(scrWidth*0.02)));
	
	}
}
