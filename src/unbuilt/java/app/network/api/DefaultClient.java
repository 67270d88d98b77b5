package app.network.api;

import app.network.UnauthorizedHandler;

import j.s;

/**
 * Declares nothing of its own. Constructing it only runs the UnauthorizedHandler constructor with
 * retrofit.
 */
public class DefaultClient extends UnauthorizedHandler
{
    public DefaultClient(s retrofit)
    {
        super(retrofit);
    }
}
