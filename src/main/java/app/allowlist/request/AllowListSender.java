package app.allowlist.request;

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.pvjt8n3raTqW;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.sQLWabxSCsQN;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// on subscribe, sends the allow list GET request and hands the response to a callback
public final class AllowListSender implements pvjt8n3raTqW {
    public final OkHttpClient client;
    public final AllowListConfig config;

    public AllowListSender(AllowListConfig config, OkHttpClient client) {
        this.config = config;
        this.client = client;
    }

    @Override
    public final void pUGEtkWotDEKoDwFEIg(sQLWabxSCsQN callback) {
        AllowListConfig config = this.config;
        OkHttpClient client = this.client;
        // These three checks run before the request is built, in the order config, client,
        // callback.
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(config, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-205382619662162L));
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(client, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-205335375021906L));
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(callback, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-205301015283538L));
        // enqueue returns at once. The response reaches the callback later, on OkHttp's own
        // thread, via AllowListResponseCallback. The header value is built from config.username
        // and config.password on every subscribe.
        client.newCall(new Request.Builder().url(config.url).header(QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-205266655545170L), iphOG8ssuoAXt.G0lyDbWz6B4.laNd6n4BQArGs0g.laNd6n4BQArGs0g.IbdEVijDetAbiqj1.ElSmpFqjdl2mG8OEKCt7.bqE2zIwnne1(config.username, config.password)).get().build()).enqueue(new AllowListResponseCallback(callback, config));
    }

}
