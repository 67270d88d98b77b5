/*
 * Builds closed Path outlines of rectangles whose corners are each either rounded with a quadratic
 * curve or left square.
 */
package com.ralderia.classes;

import android.graphics.Path;

public class RoundRectPaths {

    public static Path buildUniformRoundRect(float left, float top, float right, float bottom, float cornerRadius) {
        // The one radius is used for both axes, and all four corners are rounded.
        return buildRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, true, true, true, true);
    }

    public static Path buildRoundRect(float left, float top, float right, float bottom, float cornerDiameterX, float cornerDiameterY, boolean topLeftCorner, boolean topRightCorner, boolean bottomRightCorner, boolean bottomLeftCorner) {
        float cornerRadiusX = cornerDiameterX;
        float cornerRadiusY = cornerDiameterY;

        Path p = new Path();

        // The corner values are used directly as radii, kept between zero and half the width or
        // height; for a 100 by 40 box given 30, X stays 30 while Y drops to 20.
        if(cornerRadiusX < 0) cornerRadiusX = 0;
        if(cornerRadiusY < 0) cornerRadiusY = 0;

        float width = right - left;
        float height = bottom - top;

        if (cornerRadiusX > (width / 2)) cornerRadiusX = width / 2;
        if (cornerRadiusY > (height / 2)) cornerRadiusY = height / 2;

        float straightLineX = width - (cornerRadiusX * 2);
        float straightLineY = height - (cornerRadiusY * 2);

        // Tracing goes up the right edge, left along the top, down the left side and right along
        // the bottom; a square corner runs out to the corner point and turns, while a rounded one
        // uses that point as the curve's control point.
        p.moveTo(right, top + cornerRadiusY);

        if(topRightCorner) {
            p.rQuadTo(0, -cornerRadiusY, -cornerRadiusX, -cornerRadiusY);
        } else {
            p.rLineTo(0, -cornerRadiusY);
            p.rLineTo(-cornerRadiusX,0);
        }

        p.rLineTo(-straightLineX,0);

        if(topLeftCorner) {
            p.rQuadTo(-cornerRadiusX,0,-cornerRadiusX,cornerRadiusY);
        } else {
            p.rLineTo(-cornerRadiusX,0);
            p.rLineTo(0,cornerRadiusY);
        }

        p.rLineTo(0,straightLineY);

        if(bottomLeftCorner) {
            p.rQuadTo(0,cornerRadiusY,cornerRadiusX,cornerRadiusY);
        } else {
            p.rLineTo(0,cornerRadiusY);
            p.rLineTo(cornerRadiusX,0);
        }

        p.rLineTo(straightLineX,0);

        if(bottomRightCorner) {
            p.rQuadTo(cornerRadiusX,0,cornerRadiusX,-cornerRadiusY);
        } else {
            p.rLineTo(cornerRadiusX,0);
            p.rLineTo(0,-cornerRadiusY);
        }

        p.rLineTo(0,-straightLineY);

        p.close();
        return p;
    }

}
