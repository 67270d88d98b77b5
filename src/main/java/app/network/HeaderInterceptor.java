/*
 * Adds headers to each request that passes through this OkHttp interceptor. On every request it
 * calls getHeaders on each registered provider, in registration order, and adds each entry to a
 * copy of the request before the chain proceeds. addHeader appends rather than replaces, so two
 * providers sharing a key produce repeated headers.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeaderInterceptor implements Interceptor {


    public interface HeaderProvider {


        Map<String, String> getHeaders();
    }


    protected List<HeaderProvider> headerProviders = new ArrayList<>();

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder request = chain.request().newBuilder();

        for (HeaderProvider headerProvider : headerProviders) {
            Map<String, String> headers = headerProvider.getHeaders();

            for (String key : headers.keySet()) {
                request.addHeader(key, headers.get(key));
            }
        }


        return chain.proceed(request.build());
    }



    public void addHeaderProvider(HeaderProvider headerProvider) {
        this.headerProviders.add(headerProvider);
    }
}
