// Stand-in for the BidMachine SDK (io.bidmachine): no network, no real ads.
package io.bidmachine;

public interface Executable {
    void execute(Object target);
}
