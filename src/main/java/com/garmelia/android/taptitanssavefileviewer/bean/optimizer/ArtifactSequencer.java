/*
 * Simulates the game's artifact draws offline from a seed, the owned artifacts and a world's draw
 * table. For every row, getSequence rebuilds the unowned list and seeds a fresh Random with the
 * running seed. It carries that generator's following output forward as the next seed, so one
 * row's pick and salvage flag change every later row. Each Random keeps its state to itself;
 * nothing is shared between calls.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Predicts the next artifacts the game gives, drawing with Unity's Random as the game does.
 */
public class ArtifactSequencer {

    /**
     * One artifact per row while some artifact of the table is unowned and rows remain. Each row's
     * generator starts from the current seed and draws among the unowned artifacts in table order;
     * its next value is the next seed. A row marked for salvage gives its artifact back at once,
     * and the salvage draws one more value for the seed after it.
     */
    public static List<Artifact> getSequence(World world, int seed, Map<Artifact, Boolean> owned, List<Boolean> salvages, List<UnityRandom> table) {
        // Copy, so that marking artifacts owned during the simulation never changes the caller's
        // map.
        Map<Artifact, Boolean> isOwned = new HashMap<>(owned);
        List<Artifact> result = new ArrayList<>();
        int currentSeed = seed;
        for (int row = 0; row < salvages.size(); row++) {
            List<Artifact> unowned = new ArrayList<>();
            for (UnityRandom entry : table) {
                // A missing or false entry counts as unowned; an artifact listed twice in the
                // table is added twice, doubling its chance.
                if (!Boolean.TRUE.equals(isOwned.get(entry.artifact))) {
                    unowned.add(entry.artifact);
                }
            }
            // Ends early once everything is owned, so the result can be shorter than salvages; it
            // also keeps range from being called with zero.
            if (unowned.isEmpty()) {
                break;
            }
            Random random = new Random(currentSeed);
            // Example: with three unowned artifacts and a first output of 7, range gives 7 % 3 =
            // 1, the second of them in table order.
            Artifact artifact = unowned.get(random.range(unowned.size()));
            result.add(artifact);
            // The cast keeps the low 32 bits, so the unsigned output becomes an int seed with the
            // same bit pattern.
            currentSeed = (int) random.next();
            if (Boolean.TRUE.equals(salvages.get(row))) {
                currentSeed = (int) random.next();
            } else {
                isOwned.put(artifact, true);
            }
        }
        return result;
    }

    /**
     * Unity's xorshift generator: four 32-bit words set from the seed by InitState.
     */
    static class Random {
        private int x, y, z, w;

        /**
         * int arithmetic wraps modulo 2 to the 32, so each word is a 32-bit result derived from
         * the one before it.
         */
        Random(int seed) {
            x = seed;
            y = 1812433253 * x + 1;
            z = 1812433253 * y + 1;
            w = 1812433253 * z + 1;
        }

        /**
         * The next value, unsigned.
         */
        long next() {
            int t = x ^ (x << 11);
            x = y;
            y = z;
            z = w;
            // The unsigned shift (>>>) keeps the mix within 32-bit words; after the shuffle w
            // holds the new output.
            w = w ^ (w >>> 19) ^ t ^ (t >>> 8);
            // Masking into a long reads w as unsigned, from 0 to 4294967295, so the modulo in
            // range is never negative.
            return w & 0xFFFFFFFFL;
        }

        /**
         * Range(0, count): the next value modulo count.
         */
        int range(int count) {
            return (int) (next() % count);
        }
    }
}
