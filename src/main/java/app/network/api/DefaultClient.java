/*
 * Adds no requests of its own; it only binds the inherited UnauthorizedHandler to the given
 * Retrofit instance.
 */
package app.network.api;

import app.network.UnauthorizedHandler;

import retrofit2.Retrofit;

public class DefaultClient extends UnauthorizedHandler
{
    public DefaultClient(Retrofit retrofit)
    {
        super(retrofit);
    }
}
