// Stand-in for the Facebook SDK (com.facebook): local, no network and no account.
package com.facebook;

public class GraphRequest {
}
