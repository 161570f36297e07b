package com.fenrazo.livesoccer;

public final class R {
    private R() {}
}
