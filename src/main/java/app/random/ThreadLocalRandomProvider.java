/*
 * Supplies the calling thread's ThreadLocalRandom as this RandomSource's Random, so each thread
 * uses its own generator.
 */
package app.random;

import app.utils.AppUtils;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.rng.RandomSource;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        AppUtils.checkNotNullValue(current, "current()");
        return current;
    }
}
