/*
 * Stand-in for Jolyglot's GsonSpeaker (io.victoralbertos.jolyglot, served only from JitPack),
 * written from this repo's caller (base/net/Api.java), not from the library's code: a plain
 * holder of the Gson that RxCache is given.
 */
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

public class GsonSpeaker {
    private final Gson gson;

    public GsonSpeaker() {
        this.gson = new Gson();
    }
}
