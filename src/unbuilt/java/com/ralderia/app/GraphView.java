/*
 * Draws a frequency axis and a list of traces inside a plot area, and, while details are enabled,
 * turns a finger drag into a vertical cursor line plus a floating panel that shows the frequency
 * under the finger and each trace's value there. setData must supply the series and config before
 * drawing, because draw reads the config whenever series is set. attachDetailsPanel wraps an
 * existing layout root that this view moves and shows or hides. A touch-down shows the panel, each
 * move updates the shared touchPoint and the panel, and up or cancel hides it and redraws without
 * the line.
 */
package com.ralderia.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralderia.classes.Formatter;
import com.ralderia.graph.FavoritesFragment;
import com.ralderia.graph.FrequencyAxis;
import com.ralderia.graph.GraphConfig;
import com.ralderia.graph.GraphLayout;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
	private GraphConfig config = null;
	private List<FavoritesFragment> series = null;
	private DetailsPanel panel = null;
	/**
	 * Id of the pointer that started the gesture, so moves follow that finger even when its index
	 * changes.
	 */
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;
	/**
	 * Last drag position; draw uses only its x for the cursor line, so it stays at (0,0) until the
	 * first move.
	 */
	private Point touchPoint = new Point(0,0);
	/**
	 * False by default, so touches are ignored until setbDetailsEnable(true) is called.
	 */
	private boolean detailsEnabled = false;

	
	public GraphView(Context context) {
		super(context);
	}
	
	public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
	/**
	 * When data was set before the panel existed, the panel gets the current series straight away.
	 */
	public void attachDetailsPanel(View root) {
		this.panel = new DetailsPanel(getContext(),root);
		if (series != null) {
			this.panel.setSeries(series);
		}
	}
	
	public void setData(List<FavoritesFragment> series, GraphConfig config) {
	    this.config = config;
		this.series = series;
		if (panel != null) {
			this.panel.setSeries(series);
		}
		// Forces a redraw so the new traces and axis appear.
		this.invalidate();
	}

	
    public boolean isDetailsEnabled() {
        return detailsEnabled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (series != null) {
            // Saving here means clips or transforms made by the axis or trace drawing are undone
            // before the cursor line is drawn.
            canvas.save();  // Saves the clean canvas
            Rect boundBox = new Rect(0, 0, this.getWidth(), this.getHeight());
            RectF plotArea = GraphLayout.getInstance().getPlotArea(boundBox);
    
            FrequencyAxis.getInstance().drawAxis(canvas,plotArea,config.getAxisMin(),config.getAxisMax(),TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11,
                    App.getInstance().getResources().getDisplayMetrics()));
            for (FavoritesFragment trace : series) {
                trace.draw(canvas, plotArea,config);
            }
            canvas.restore();   // Restores our clean canvas
            
            // Drawn after restore so the line sits above the traces; it appears only while the
            // panel is visible.
            if (panel != null && panel.isVisible()) {
                // draw line via touch point on top of traces
                Paint p = new Paint();
                p.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                                App.getInstance().getResources().getDisplayMetrics()));
                p.setColor(ContextCompat.getColor(this.getContext(),R.color.sbl_gray));
                canvas.drawLine(touchPoint.x, plotArea.top, touchPoint.x, plotArea.bottom, p);
            }
            
        }
        
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	    if (!detailsEnabled) {
	        // Returning false leaves the gesture unconsumed, so parent views can still handle it.
	        return false;
	    }
		final int action = MotionEventCompat.getActionMasked(ev);
		
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				{
					if (panel != null) {
					    panel.show();
					}
					final int pointerIndex = MotionEventCompat.getActionIndex(ev);
					
					if (pointerIndex > -1 && pointerIndex < ev.getPointerCount()) {
						// Records the first pointer's id, which ACTION_MOVE looks up again.
						activePointerId = ev.getPointerId(0);
					}
					break;
				}
			case MotionEvent.ACTION_UP :
			case MotionEvent.ACTION_CANCEL:
				if (panel != null) {
					panel.hide();
				}
				// draw only paints the line while the panel is visible, so redrawing after hide
				// removes it.
				this.invalidate();  // get rid of line
				break;
			
			case MotionEvent.ACTION_MOVE: {
				// Find the index of the active pointer and fetch its position
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				
				if (pointerIndex > -1 && pointerIndex < ev.getPointerCount()) {
					final float x = ev.getX(pointerIndex);
					final float y = ev.getY(pointerIndex);
					touchPoint.x = (int) x;
					touchPoint.y = (int) y;
					float panelX = x;
					// With a width of 1000, a panel width of 200 and 7dp = 14px, x=700 gives
					// panelX = 700 - 214 = 486, which puts the panel left of the finger. x=300
					// gives 314, to its right.
					if (panel != null && x > (this.getWidth()/2)) {  // on right side, put panel near left side of finger
						panelX = x - (panel.getView().getWidth()+TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
								App.getInstance().getResources().getDisplayMetrics()));
					}
					else {  // on left side, put panel near right side of finger
						 panelX = x + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
								App.getInstance().getResources().getDisplayMetrics());
					}
					if (panel != null) {
						// Uses the same layout call as draw, so the frequency lines up with the
						// drawn axis. For example, a left edge of 50 and a width of 900 with x=500
						// give a pct of 0.5.
						RectF plotArea = GraphLayout.getInstance().getPlotArea(new Rect(0, 0, this.getWidth(), this.getHeight()));
						// make x relative to left side of plot area
						float plotX = x - plotArea.left;
						// make plotX relative to plot width
						float pct = plotX / plotArea.width();
						// convert plotX into frequency point
						float freq = FrequencyAxis.getInstance().getFrequencyAt(pct);
						// Passing half the view height centres the panel vertically, because
						// update subtracts half the panel's height.
						panel.update(freq,(int) panelX, this.getHeight()/2);
					}
				}
				break;
			}
		}       
		// Consuming ACTION_DOWN is what makes the later move and up events arrive here.
		return true;
	}
	
	public void setbDetailsEnable(boolean bDetailsEnable) {
        this.detailsEnabled = bDetailsEnable;
    }

    /**
     * Binds six fixed rows (a graph row, a colour circle and a value label) to the series by
     * index. A series can therefore use at most six rows.
     */
    private class DetailsPanel {
		private final int[] graphIds = new int[] {R.id.Graph0,R.id.Graph1,R.id.Graph2,
				  							   R.id.Graph3,R.id.Graph4,R.id.Graph5};
		private final int[] circleIds = new int[] {R.id.Circle0,R.id.Circle1,R.id.Circle2,
		                    					R.id.Circle3,R.id.Circle4,R.id.Circle5};
		private final int[] valueIds = new int[] {R.id.Value0,R.id.Value1,R.id.Value2,
		                                       R.id.Value3,R.id.Value4,R.id.Value5};
		private List<FavoritesFragment> series = null;
		private TextView freqOut = null;
		private List<View> graphViews = new ArrayList<View>(6);
		private List<TextView> valueViews = new ArrayList<TextView>(6);
		private Context context = null;
		private View root = null;
		private List<CircleView> circleViews = new ArrayList<CircleView>(6);
		
		public DetailsPanel(Context context, View root) {
			this.context = context;
			this.root = root;
			
			freqOut = (TextView) root.findViewById(R.id.FreqOut);
			for (int i=0;i<graphIds.length;i++) {
			    graphViews.add(root.findViewById(graphIds[i]));
			}
			for (int i=0;i<circleIds.length;i++) {
                circleViews.add((CircleView) root.findViewById(circleIds[i]));
            }
			for (int i=0;i<valueIds.length;i++) {
			    valueViews.add((TextView) root.findViewById(valueIds[i]));
			}
			refreshSeries();
		}
		
		/**
		 * Shows one row per series entry and tints its circle with that trace's colour, then hides
		 * the remaining rows. For example, three series leave rows 3 to 5 gone. Nothing changes
		 * while series is null.
		 */
		private void refreshSeries() {
		    if (series != null) {
				for (int i=0;i<series.size();i++) {
					graphViews.get(i).setVisibility(View.VISIBLE);
					circleViews.get(i).setiColor(ContextCompat.getColor(GraphView.this.getContext(), series.get(i).getColorRes()));
				}
				for (int i=series.size();i<graphViews.size();i++) {
					graphViews.get(i).setVisibility(View.GONE);
				}
			}
		}
		
		public void show() {
			root.setVisibility(View.VISIBLE);
		}
		
		public void update(float freq, int x, int y) {
			// The frequency is truncated to a whole number for display.
			freqOut.setText(context.getString(R.string.freq_n,Integer.valueOf((int) freq)));
			if (series != null) {
				for (int i=0;i<series.size();i++) {
					TextView out = valueViews.get(i);
					FavoritesFragment t = series.get(i);
					// Each value is read at the cursor frequency and formatted to one decimal
					// place with the config's format string.
					float spl = t.getValueAt(freq,config);
					out.setText(context.getString(config.getValueFormatRes(),Formatter.format(spl, 1)));
				}
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				// The left margin places the panel at x, and the top margin centres it vertically
				// on y.
				params.setMargins(x, y - root.getHeight()/2,0,0);
				root.setLayoutParams(params);
				// Redraws the graph so the cursor line follows the new touchPoint.
				GraphView.this.invalidate();
			}
		}
		
		public void setSeries(List<FavoritesFragment> series) {
			this.series = series;
			refreshSeries();
			// Redraws because draw uses this panel's visibility.
			GraphView.this.invalidate();
		}
		
		public void hide() {
			root.setVisibility(View.GONE);
		}
		
		public boolean isVisible() {
			// Only VISIBLE counts; GONE and INVISIBLE both report false.
			return root.getVisibility() == View.VISIBLE;
		}
		
		public View getView() {
			return root;
		}
	}
}
