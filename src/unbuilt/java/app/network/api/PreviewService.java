package app.network.api;

import g.d0;

import j.b_2;
import j.y.f_2;
import j.y.s;
import j.y.t;
import j.y.w;

/**
 * getPreview and getPreviewDefault declare the same path and parameters, so they send the same
 * request. getScaledPreview adds width and height as query values.
 */
interface PreviewService {
    @w
    @f_2("v1/previews/{entityType}/{name}")
    b_2<d0> getPreview(@s("entityType") String type, @s("name") String name);

    @w
    @f_2("v1/previews/{entityType}/{name}")
    b_2<d0> getScaledPreview(@s("entityType") String type, @s("name") String name, @t("width") int width, @t("height") int height);

    @w
    @f_2("v1/files/scaled/{entityType}/{name}")
    b_2<d0> getScaledFile(@s("entityType") String type, @s("name") String name, @t("width") int width, @t("height") int height);

    @w
    @f_2("v1/previews/{entityType}/{name}")
    b_2<d0> getPreviewDefault(@s("entityType") String type, @s("name") String name);
}
