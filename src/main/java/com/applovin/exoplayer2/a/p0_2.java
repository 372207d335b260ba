/*
 * Unrelated static helpers: they read a subscription state, build interned ASN.1 identifiers,
 * apply one UI node property and open a child node, look up a proto enum type, register a provider
 * algorithm, and show a dialog.
 */
package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.platform.z2_2;

import app.auth.AuthManager;

import com.explorestack.protobuf.adcom.AdcomProto;

import compose.NodeUpdater;
import compose.UiComposer;
import compose.UpdaterScope;
import app.listeners.DismissClickListener;
import node.UiNode;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class p0_2 {
    /**
     * The premium check: 1 when the signed-in user holds a subscription, 0 otherwise.
     */
    public static int a(AuthManager authManager) {
        return authManager.getSubscriptionState();
    }

    /**
     * The premium check on the session stored in these preferences.
     */
    public static int a(SharedPreferences preferences) {
        // Builds a new AuthManager over the given preferences on each call, so the result reflects
        // what is stored at call time.
        return new AuthManager(preferences).getSubscriptionState();
    }

    public static ASN1ObjectIdentifier b(String identifier) {
        // intern() returns one shared instance for equal identifiers, so repeated calls with the
        // same string give the same object.
        return new ASN1ObjectIdentifier(identifier).intern();
    }

    /**
     * Order matters: the value is set on the current node before enterNode, and the returned scope
     * is bound to parent, not to composer.
     */
    public static UpdaterScope c(UiComposer composer, z2_2 value, UiNode.Companion.PropertySetter setter, UiComposer parent) {
        NodeUpdater.set(composer, value, setter);
        composer.enterNode();
        return new UpdaterScope<>(parent);
    }

    public static Object d(int index) {
        // Indexes the descriptor's enum type list; an index outside it throws
        // IndexOutOfBoundsException.
        return AdcomProto.getDescriptor().getEnumTypes().get(index);
    }

    /**
     * The suffix is appended to the caller's builder and the full text is registered. For example,
     * "SHA256" plus "WITHRSA" registers "SHA256WITHRSA" under key. The caller's builder is not
     * cleared; a fresh empty one is returned so the next name can be built.
     */
    public static StringBuilder e(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, ASN1ObjectIdentifier oid) {
        builder.append(suffix);
        provider.addAlgorithm(key, oid, builder.toString());
        return new StringBuilder();
    }

    public static void g(Dialog dialog, int alreadyCheckedItem, View view, WindowManager.LayoutParams layoutParams) {
        // The click listener is attached before show, and the layout params are applied only after
        // show.
        view.setOnClickListener(new DismissClickListener(dialog, alreadyCheckedItem));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Empty; calling it has no effect.
     */
    public static void f() {
    }
}
