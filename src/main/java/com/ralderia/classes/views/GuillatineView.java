/*
 * Fills a four-sided shape in the primary color whose bottom edge slants from the lower right
 * corner up to 70% of the height at the left.
 */
package com.ralderia.classes.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralderia.app.R;

public class GuillatineView extends View
{
	Paint paint = new Paint(  );
	Path path = new Path(  );

	public GuillatineView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init();
	}

	private void init()
	{
		initPaint();
	}

	private void initPaint()
	{
		paint.setColor( ContextCompat.getColor( getContext(), R.color.colorPrimary ) );
	}

	@Override protected void onDraw( final Canvas canvas )
	{
		super.onDraw( canvas );
		// Reset keeps the reused path from accumulating outlines across redraws; a 100 by 50 view
		// traces (0,0), (100,0), (100,50), (0,35).
		path.reset(  );
		path.moveTo( 0, 0 );
		path.lineTo( getWidth(  ), 0 );
		path.lineTo( getWidth(  ), getHeight(  ) );
		path.lineTo( 0, getHeight(  ) * 0.7f );
		path.close(  );
		canvas.drawPath( path, paint );
	}
}
