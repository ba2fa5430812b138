/*
 * A Runnable that ends the whole process with exit status zero.
 */
package com.zenbevio.pz;

final class ExitRunnable implements Runnable {
    ExitRunnable() {
    }

    @Override
    public final void run() {
        System.exit(0);
    }
}
