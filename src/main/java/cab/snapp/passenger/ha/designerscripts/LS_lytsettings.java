/*
 * Arranges a scaled settings layout by setting view positions in code. Panels and a label are
 * stacked top to bottom with gaps that grow with the scale factor, and two buttons share a row
 * below the label. Each step reads tops and heights written by earlier steps, so reordering them
 * changes the result.
 */
package cab.snapp.passenger.ha.designerscripts;

public class LS_lytsettings {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View activity, anywheresoftware.b4a.keywords.LayoutValues tdv, 
		 java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
		 int width, int height, float scale) throws Exception {
       anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
       anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
       
       double screenWidth = 1.0*width;
       
       anywheresoftware.b4a.objects.ViewWrapper<?> target = views.get("panel1").vw;
       // Places panel1 32 scaled units below panel3's bottom edge; for example, a panel3 top of
       // 100, a height of 200 and a scale of 2 give 364.
       target.setTop((int)(
    		(1.0 * (views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight())) +
    		( 1.0 * 32.0 * scale )
       ));       
       target = views.get("panel2").vw;
       target.setTop((int)(
    		(1.0 * (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight())) +
    		( 1.0 * 16.0 * scale )
       ));       
       target = views.get("lbltest").vw;
       target.setTop((int)(
    		(1.0 * (views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight())) +
    		( 1.0 * 16.0 * scale )
       )); 
       
       target = views.get("acbutton1").vw;
       // Starts acbutton1 at 55% of the width, so 550 on a 1000-wide screen, and stretches it to
       // lbltest's right edge.
       target.setLeft((int)(
    		(1.0 * screenWidth * 0.55)
       )); 
       target.setWidth((int)(
     		((views.get("lbltest").vw.getLeft() + views.get("lbltest").vw.getWidth() ) - (1.0 * screenWidth * 0.55))
       )); 
       target = views.get("acbutton2").vw;
       target.setLeft(
    		views.get("lbltest").vw.getLeft()
       ); 
       // Runs acbutton2 from lbltest's left edge to the 45% mark, which leaves a gap of a tenth of
       // the width between the buttons.
       target.setWidth((int)(
     		(screenWidth * 0.45) - views.get("lbltest").vw.getLeft()
       )); 
       
       
       target = views.get("acbutton1").vw;
       target.setTop((int)(
    		(1.0 * (views.get("lbltest").vw.getTop() + views.get("lbltest").vw.getHeight())) +
    		( 1.0 * 16.0 * scale )
       )); 
       
       target = views.get("acbutton2").vw;
       // Gives acbutton2 the same top as acbutton1, so the two buttons sit on one row.
       target.setTop((int)(
    		(1.0 * (views.get("lbltest").vw.getTop() + views.get("lbltest").vw.getHeight())) +
    		( 1.0 * 16.0 * scale )
       )); 
    }
}
