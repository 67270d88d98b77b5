/*
 * Draws measurement notes on a Canvas: arrows, angle wedges with degree labels, and offset
 * dimension lines with length labels. drawAngle and drawDimension size a padded text box and place
 * it with computeLabelPosition. If the box with its anchor does not fit in inRect, they try the
 * other side, then hand off to drawLabelWithStyle, which draws an anchor dot, an underline or
 * frame leader, and centred text. The overloads taking an int mask and an Object replace the
 * flagged parameters with defaults before delegating. drawArrow restores the paint style it
 * changes, but drawLabelWithStyle leaves linePaint's style set.
 */
package com.ralderia.classes.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.geometry.PolylineKt;
import app.geometry.Vector2D;

public final class AnnotationDrawKt {
    public static final void drawArrow(Canvas canvas, Paint paint, Vector2D p0, Vector2D p1, double angle, double length, boolean thickTail) {
        // The segment length and direction angle are read before diff is normalised in place.
        // Later head points use both the angle and the unit axis.
        Vector2D diff = p1.minus(p0);
        double len = diff.length();
        double a = Math.atan2(diff.getY(), diff.getX());
        diff.normalizeInPlace();

        // If the segment is more than twice the head length, the heads sit inside the segment
        // pointing outward. Otherwise lenDir flips them so they sit outside, beyond the ends,
        // pointing inward. For example, with length 6 a 10-unit segment is not over 12, so lenDir
        // is -1.
        double lenDir = -1.0;
        if (len > 2 * length)
            lenDir = 1.0;

        Paint.Style styleBak = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.moveTo((float) p1.getX(), (float) p1.getY());
        // Each head is a notched quadrilateral: the tip at the end point, a wing length back at
        // a-angle, a notch length/2 back along the axis, and a wing at a+angle. With angle π/4 and
        // length 6, the wings lie 6 back at ±45° and the notch lies 3 back.
        path.lineTo((float) (p1.getX() - lenDir * length * Math.cos(a - angle)), (float) (p1.getY() - lenDir * length * Math.sin(a - angle)));
        path.lineTo((float) (p1.getX() - lenDir * length / 2.0 * diff.getX()), (float) (p1.getY() - lenDir * length / 2.0 * diff.getY()));
        path.lineTo((float) (p1.getX() - lenDir * length * Math.cos(a + angle)), (float) (p1.getY() - lenDir * length * Math.sin(a + angle)));
        path.close();
        canvas.drawPath(path, paint);

        // The tail head mirrors the main head at p0, with every offset sign reversed so it points
        // away from p1.
        if (thickTail) {
            Path pathTail = new Path();
            pathTail.moveTo((float) p0.getX(), (float) p0.getY());
            pathTail.lineTo((float) (p0.getX() + lenDir * length * Math.cos(a - angle)), (float) (p0.getY() + lenDir * length * Math.sin(a - angle)));
            pathTail.lineTo((float) (p0.getX() + lenDir * length / 2.0 * diff.getX()), (float) (p0.getY() + lenDir * length / 2.0 * diff.getY()));
            pathTail.lineTo((float) (p0.getX() + lenDir * length * Math.cos(a + angle)), (float) (p0.getY() + lenDir * length * Math.sin(a + angle)));
            pathTail.close();
            canvas.drawPath(pathTail, paint);
        }

        // The shaft is stroked after the filled heads. The caller's original style is put back at
        // the end.
        paint.setStyle(Paint.Style.STROKE);

        Path pathLine = new Path();
        pathLine.moveTo((float) p0.getX(), (float) p0.getY());
        pathLine.lineTo((float) p1.getX(), (float) p1.getY());
        canvas.drawPath(pathLine, paint);

        paint.setStyle(styleBak);
    }

    // Uses default values for the arguments whose bits are set in the mask
    public static void drawArrow(Canvas canvas, Paint paint, Vector2D p0, Vector2D p1, double angle, double length, boolean thickTail, int i, Object obj) {
        // Bit 8 sets angle to π/4 (45°), bit 16 sets head length to 6, and bit 32 draws both
        // heads. The trailing Object is not used.
        if ((i & 8) != 0) {
            angle = 0.7853981633974483d;
        }
        if ((i & 16) != 0) {
            length = 6.0d;
        }
        if ((i & 32) != 0) {
            thickTail = true;
        }
        drawArrow(canvas, paint, p0, p1, angle, length, thickTail);
    }

    public static final void drawAngle(Canvas canvas, Paint linePaint, Paint textPaint, Vector2D pp, Vector2D pc, Vector2D pn, double angleArcSize, double angleDegrees, Shape shape, float scale, RectF inRect) {
        // n1 and n2 are unit vectors from the vertex pc toward its neighbours, and their
        // normalised sum n is the bisector. For angles over 180° the bisector is flipped so it
        // points into the reflex side.
        Vector2D n1 = pp.minus(pc).normalized();
        Vector2D n2 = pn.minus(pc).normalized();
        Vector2D n = n1.plus(n2).normalized();
        if (angleDegrees > 180.0)
            n = n.negated();

        // The arc radius is scaled along with the text padding so the whole annotation grows with
        // scale.
        angleArcSize *= scale;

        // The label anchor sits on the bisector one arc radius from the vertex.
        Vector2D center = pc.plus(PolylineKt.scale(angleArcSize, n));
        // The start and end angles are measured from the +x axis to the pn and pp directions and
        // converted from radians to degrees, because Canvas.drawArc takes degrees. The arc sweeps
        // from pn to pp.
        double start = new Vector2D(1, 0).angleToPositive(pn.minus(pc)) * 180.0d / Math.PI;
        double end = new Vector2D(1, 0).angleToPositive(pp.minus(pc)) * 180.0d / Math.PI;
        RectF rectArc = new RectF((float) (pc.getX() - angleArcSize), (float) (pc.getY() - angleArcSize), (float) (pc.getX() + angleArcSize), (float) (pc.getY() + angleArcSize));
        // A negative sweep is wrapped into the positive range. For example, start 300 and end 30
        // give -270, which becomes 90.
        float sweep = (float) (end - start);
        if (sweep < 0.0)
            sweep = (float) (sweep + 360.0);
        // With useCenter set to true, drawArc draws a wedge closed back to the vertex rather than
        // a bare arc.
        canvas.drawArc(rectArc, (float) start, sweep, true, linePaint);

        String angleStr = UnitConversionKt.formatDecimalOrDefault(angleDegrees, 1, false, 2, null) + "°";

        Rect rectText = new Rect();
        textPaint.getTextBounds(angleStr, 0, angleStr.length(), rectText);

        // The text bounds get 10 px of horizontal and 8 px of vertical padding, both scaled, to
        // form the label box.
        double wid = ((double) rectText.width()) + (scale * 10.0);
        double hei = ((double) rectText.height()) + (scale * 8.0);
        RectF anchorRect = new RectF((float) center.getX(), (float) center.getY(), 0f, 0f);
        // The first try places the box along -n, past the arc's diameter plus 10·scale. If the box
        // united with the anchor rect is not inside inRect, the retry goes along n with only
        // 10·scale.
        Vector2D labelPos = computeLabelPosition(canvas, center, n.negated(), new Vector2D((scale * 10.0) + (angleArcSize * 2.0), scale * 5.0), wid, hei);
        RectF rect = new RectF((float) labelPos.getX(), (float) labelPos.getY(), (float) (labelPos.getX() + wid), (float) (labelPos.getY() + hei));

        RectF overlap = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        overlap.union(anchorRect);
        if (!inRect.contains(overlap)) {
            labelPos = computeLabelPosition(canvas, center, n, new Vector2D(scale * 10.0, scale * 5.0), wid, hei);
            rect = new RectF((float) labelPos.getX(), (float) labelPos.getY(), (float) (labelPos.getX() + wid), (float) (labelPos.getY() + hei));
        }

        drawLabelWithStyle(canvas, angleStr, textPaint, linePaint, center, rect, shape);
    }

    public static final void drawDimension(Canvas canvas, Paint linePaint, Paint textPaint, Vector2D p0, Vector2D p1, double extOffset, String length, boolean arrowDist, boolean offsetLines, double lineDist, Shape shape, float scale, RectF inRect) {
        // The extension offset is scaled. p0t and p1t are the endpoints moved along the segment
        // normal, and pm is their midpoint, where the label anchors.
        double extOffset2 = scale * extOffset;

        Vector2D n = Vector2D.Companion.normal(p0, p1);
        Vector2D p0t = p0.plus(PolylineKt.scale(extOffset2, n));
        Vector2D p1t = p1.plus(PolylineKt.scale(extOffset2, n));
        Vector2D pm = p0.plus(p1).divide(2.0).plus(PolylineKt.scale(extOffset2, n));

        // moveTo between the two pieces keeps the extension lines from each real endpoint to its
        // offset endpoint as separate segments in one path.
        if (offsetLines) {
            Path path = new Path();
            path.moveTo((float) p0.getX(), (float) p0.getY());
            path.lineTo((float) p0t.getX(), (float) p0t.getY());
            path.moveTo((float) p1t.getX(), (float) p1t.getY());
            path.lineTo((float) p1.getX(), (float) p1.getY());

            canvas.drawPath(path, linePaint);
        }

        float scaleFloat = scale;
        // The dimension line is drawn through the mask overload with bit 8, so the 0.0 angle is
        // replaced by π/4. The head length is lineDist·scale, and arrowDist decides whether both
        // ends get heads.
        drawArrow(canvas, linePaint, p0t, p1t, 0.0d, lineDist * ((double) scaleFloat), arrowDist, 8, null);

        canvas.save();

        Rect rectText = new Rect();
        textPaint.getTextBounds(length, 0, length.length(), rectText);

        double wid = ((double) rectText.width()) + (scale * 10.0);
        double hei = ((double) rectText.height()) + (scale * 8.0);

        RectF anchorRect = new RectF((float) pm.getX(), (float) pm.getY(), 0f, 0f);
        // The label is tried first on the +n side, offset 14·scale along and 7·scale across. If it
        // falls outside inRect, it is placed on the -n side.
        Vector2D labelPos = computeLabelPosition(canvas, pm, n, new Vector2D(scale * 14.0, scale * 7.0), wid, hei);
        RectF rect = new RectF((float) labelPos.getX(), (float) labelPos.getY(), (float) (labelPos.getX() + wid), (float) (labelPos.getY() + hei));

        RectF overlap = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        overlap.union(anchorRect);
        if (!inRect.contains(overlap)) {
            labelPos = computeLabelPosition(canvas, pm, n.negated(), new Vector2D(scale * 14.0, scale * 7.0), wid, hei);
            rect = new RectF((float) labelPos.getX(), (float) labelPos.getY(), (float) (labelPos.getX() + wid), (float) (labelPos.getY() + hei));
        }

        drawLabelWithStyle(canvas, length, textPaint, linePaint, pm, rect, shape);

        canvas.restore();
    }

    // Uses default values for the arguments whose bits are set in the mask
    public static void drawDimension(Canvas canvas, Paint linePaint, Paint textPaint, Vector2D p0, Vector2D p1, double extOffset, String str, boolean z, boolean z2, double lineDist, Shape shape, float scale, RectF inRect, int i, Object obj) {
        // Bit 128 turns on extension lines, bit 256 sets lineDist to 6, bit 512 picks the
        // underline shape, and bit 1024 sets scale to 1.
        if ((i & 128) != 0) {
            z2 = true;
        }
        if ((i & 256) != 0) {
            lineDist = 6.0d;
        }
        if ((i & 512) != 0) {
            shape = Shape.underline;
        }
        if ((i & 1024) != 0) {
            scale = 1.0f;
        }

        drawDimension(canvas, linePaint, textPaint, p0, p1, extOffset, str, z, z2, lineDist, shape, scale, inRect);
    }

    public static final void drawLabelWithStyle(Canvas canvas, String label, Paint textPaint, Paint linePaint, Vector2D from, RectF frame, Shape shape) {
        // friendNE becomes the box corner nearest from, and neighbor becomes the other corner on
        // the same horizontal edge, so the leader meets the edge that faces from. For example, a
        // box right of and below from uses its top-left and top-right corners.
        Vector2D friendNE = new Vector2D(frame.left, frame.top);
        Vector2D friend = new Vector2D(frame.centerX(), frame.centerY());
        Vector2D outUp;
        // outUp points vertically away from from: down when the box is below from, up otherwise.
        // Moving the chosen edge along it by the box height reaches the opposite edge.
        if (friend.getY() > from.getY())
            outUp = new Vector2D(0, 1);
        else
            outUp = new Vector2D(0, -1);
        Vector2D neighbor;
        if (friend.getX() > from.getX()) {
            if (friend.getY() > from.getY()) {
                neighbor = new Vector2D(friendNE.getX() + ((double) frame.width()), friendNE.getY());
            } else {
                Vector2D friendNE2 = new Vector2D(friendNE.getX(), friendNE.getY() + ((double) frame.height()));
                neighbor = new Vector2D(friendNE2.getX() + ((double) frame.width()), friendNE2.getY());
                friendNE = friendNE2;
            }
        } else {
            if (friend.getY() > from.getY()) {
                Vector2D friendNE2 = new Vector2D(friendNE.getX() + ((double) frame.width()), friendNE.getY());
                neighbor = friendNE;
                friendNE = friendNE2;
            } else {
                Vector2D neighbor2 = new Vector2D(friendNE.getX() + ((double) frame.width()), friendNE.getY() + ((double) frame.height()));
                neighbor = new Vector2D(friendNE.getX(), friendNE.getY() + ((double) frame.height()));
                friendNE = neighbor2;
            }
        }

        Path path = new Path();
        // A filled 6×6 px oval spanning from-2 to from+4 on each axis marks the anchor point. Its
        // size is not scaled.
        path.addOval(new RectF((float) (from.getX() - 2.0), (float) (from.getY() - 2.0), (float) (from.getX() + 4.0), (float) (from.getY() + 4.0)), Path.Direction.CW);

        // The style is not restored, so linePaint leaves this method in STROKE for the two shape
        // cases and in FILL otherwise.
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, linePaint);

        Rect rectText = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), rectText);

        // Both cases add their lines to the path that already holds the oval, so the dot is
        // stroked as well. A shape matching neither case draws only the dot and the text.
        switch (shape) {
            case underline:
                linePaint.setStyle(Paint.Style.STROKE);
                path.moveTo((float) from.getX(), (float) from.getY());
                path.lineTo((float) friendNE.getX(), (float) friendNE.getY());
                path.lineTo((float) neighbor.getX(), (float) neighbor.getY());
                canvas.drawPath(path, linePaint);
                break;
            case rect:
                // For a frame, the leader edge is extended by the box height along outUp to close
                // a rectangle around the label.
                Vector2D neighborFar = neighbor.plus(outUp.scale(frame.height()));
                Vector2D friendFar = friendNE.plus(outUp.scale(frame.height()));
                linePaint.setStyle(Paint.Style.STROKE);
                path.moveTo((float) from.getX(), (float) from.getY());
                path.lineTo((float) friendNE.getX(), (float) friendNE.getY());
                path.lineTo((float) neighbor.getX(), (float) neighbor.getY());
                path.lineTo((float) neighborFar.getX(), (float) neighborFar.getY());
                path.lineTo((float) friendFar.getX(), (float) friendFar.getY());
                path.lineTo((float) friendNE.getX(), (float) friendNE.getY());
                canvas.drawPath(path, linePaint);
                break;
        }

        // center text box
        float x = frame.left + (float) (frame.width() - rectText.width()) / 2f;
        // The text bounds top is negative, since it lies above the baseline, so abs(top) moves
        // from the box's top edge down to the baseline, and bottom/2 adds a further shift. For
        // example, a box at top 100 with height 30 and bounds -12 to 3 gives 100 + 7.5 + 12 + 1.5
        // = 121.
        float y = frame.top + (float) (frame.height() - rectText.height()) / 2f + (float) Math.abs(rectText.top) + ((float) rectText.bottom / 2);
        canvas.drawText(label, x, y, textPaint);
    }

    /**
     * This sizes and places the label box like drawDimension but skips the inRect check and retry,
     * so the box may fall outside the visible area.
     */
    public static final void drawLabelAt(Canvas canvas, String label, Paint textPaint, Paint linePaint, Vector2D from, Vector2D dir, float scale, Shape shape) {
        Rect rectText = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), rectText);

        double wid = ((double) rectText.width()) + (10.0 * ((double) scale));
        double hei = ((double) rectText.height()) + (8.0 * ((double) scale));

        Vector2D labelPos = computeLabelPosition(canvas, from, dir, new Vector2D(14.0 * ((double) scale), ((double) scale) * 7.0), wid, hei);
        RectF rect = new RectF((float) labelPos.getX(), (float) labelPos.getY(), (float) (labelPos.getX() + wid), (float) (labelPos.getY() + hei));

        drawLabelWithStyle(canvas, label, textPaint, linePaint, from, rect, shape);
    }

    // Places a label box of the given size next to 'from' along direction n, offset by dist
    public static final Vector2D computeLabelPosition(Canvas canvas, Vector2D from, Vector2D n, Vector2D dist, double width, double height) {
        // a is the signed angle from screen-up, (0,-1), to n. The returned point is the box's
        // top-left corner, and the box extends right and down from it.
        Vector2D up = new Vector2D(0, -1);
        double a = up.signedAngleTo(n);

        double wOffset = 0.0;
        // When a is negative, the box is pushed further along n by -sin(a)·width so its width
        // clears from.
        if (a < 0.0)
            wOffset = (-Math.sin(a)) * width;
        double hOffset = 0.0;
        // When n is within 90° of up, the box is pushed further by |cos a|·height. For n straight
        // up, a is 0, so the box's bottom ends dist.x above from.
        if (-Math.PI / 2.0 < a && a < Math.PI / 2.0)
            hOffset = Math.abs(Math.cos(a) * height);

        // The base distance is dist.x plus both clearances along n, and dist.y shifts the box
        // along n with its coordinates swapped.
        return from.plus(n.scale(dist.getX() + (wOffset + hOffset)))
                .plus(n.swapXy().scale(dist.getY()));
    }
}
