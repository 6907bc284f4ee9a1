package app.blocking.hosts.fetch;

import QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1;

import android.util.Log;

import app.blocking.hosts.data.Host;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

import iphOG8ssuoAXt.G0lyDbWz6B4.laNd6n4BQArGs0g.laNd6n4BQArGs0g.IbdEVijDetAbiqj1.ElSmpFqjdl2mG8OEKCt7;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;
import lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH;
import lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.rhMgTPN6U0QYOLEENqOgz;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches and parses the hosts list. Every failure path returns the same fallback value instead of
 * throwing.
 */
public final class HostsFetchTask implements Callable {
    public final OkHttpClient client;
    public final HostsDataSource dataSource;
    public final String url;

    public HostsFetchTask(String url, HostsDataSource dataSource, OkHttpClient client) {
        this.url = url;
        this.dataSource = dataSource;
        this.client = client;
    }

    @Override
    public final Object call() {
        String urlMessage = IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-64516282287954L);
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.url, urlMessage);
        String dataSourceMessage = IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-64490512484178L);
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.dataSource, dataSourceMessage);
        String clientMessage = IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-64443267843922L);
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.client, clientMessage);
        String encode = null;
        try {
            // The url is encoded with the data source's charset before buildUrl. An unsupported
            // charset is logged and returns the fallback, and no request is sent.
            encode = URLEncoder.encode(this.url, this.dataSource.charset);
        } catch (UnsupportedEncodingException e) {
            this.dataSource.logger.e(IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-64408908105554L), IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65401045550930L), e);
            return rhMgTPN6U0QYOLEENqOgz.tsatpnQJEYWG0BgaklzF;
        }
        // The source prefix length plus 3 is paired with the parsed list on success.
        int length = this.dataSource.source.getPrefix().length + 3;
        JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(encode, IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65293671368530L));
        Request request = this.dataSource.requestBuilder.build(this.dataSource.buildUrl(encode, this.dataSource.baseUrl), this.dataSource.charset);
        Response response;
        try {
            // execute() is synchronous and blocks until the response arrives, so call() must not
            // run on the main thread.
            response = this.client.newCall(request).execute();
        } catch (IOException e) {
            // The IOException is logged and response stays null, which leads to the fallback
            // below.
            this.dataSource.logger.e(IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-64756800456530L), IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-64632246404946L), e);
            response = null;
        }
        if (response != null) {
            // A null body also leads to the fallback.
            ResponseBody body = response.body();
            if (body != null) {
                List list = null;
                try {
                    // The body is closed whether or not parsing succeeds
                    List<Host> hosts;
                    try {
                        hosts = this.dataSource.parse(body);
                    } catch (Throwable parseError) {
                        ElSmpFqjdl2mG8OEKCt7.T8eO62BovHs9(body, parseError);
                        // The exception is rethrown after closing so the outer catch logs it and
                        // list stays null.
                        throw parseError;
                    }
                    ElSmpFqjdl2mG8OEKCt7.T8eO62BovHs9(body, null);
                    list = hosts;
                } catch (Throwable e) {
                    Log.e(IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65250721695570L), IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65224951891794L), e);
                }
                if (list != null) {
                    return dy3qBxp9Gn9keH.ExgLIzTi1MjEUHO(list, length);
                }
            }
        }
        // Reached when encoding succeeds but the request fails, the body is null, or parsing
        // fails.
        return rhMgTPN6U0QYOLEENqOgz.tsatpnQJEYWG0BgaklzF;
    }
}
