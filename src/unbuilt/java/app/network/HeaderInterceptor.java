package app.network;

import g.a0;
import g.c0;
import g.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeaderInterceptor implements u {


    public interface HeaderProvider {


        Map<String, String> getHeaders();
    }


    protected List<HeaderProvider> headerProviders = new ArrayList<>();

    @Override
    public c0 a(a_2 chain) {

        a0.a_2 request = chain.e().g();

        // Providers are asked in the order they were added, and each one is asked again on every
        // request, so header values can change between requests.
        for (HeaderProvider headerProvider : headerProviders) {
            Map<String, String> headers = headerProvider.getHeaders();

            for (String key : headers.keySet()) {
                request.a(key, headers.get(key));
            }
        }


        return chain.c(request.b());
    }



    public void addHeaderProvider(HeaderProvider headerProvider) {
        this.headerProviders.add(headerProvider);
    }
}
