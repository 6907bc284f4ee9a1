package app.blocking.hosts.fetch;

import QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.opOvXXsWMXAxPwgZ1RUy.mVNiSlvz1zC49Gv;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

import okhttp3.OkHttpClient;

/**
 * Maps an OkHttpClient to a wrapper around a new HostsFetchTask that uses this factory's url and
 * data source.
 */
public final class HostsFetchFactory implements thfNyJOpIo5nrw {
    public final HostsDataSource dataSource;
    public final String url;

    public HostsFetchFactory(String url, HostsDataSource dataSource) {
        this.url = url;
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input other than an OkHttpClient fails here with ClassCastException.
        OkHttpClient okHttpClient = (OkHttpClient) obj;
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.url, IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65121872676690L));
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.dataSource, IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65096102872914L));
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(okHttpClient, IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-65066038101842L));
        // A new task is built on every call, so each client gets its own fetch.
        return new mVNiSlvz1zC49Gv<>(new HostsFetchTask(this.url, this.dataSource, okHttpClient));
    }
}
