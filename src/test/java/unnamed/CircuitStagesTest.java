/*
 * Builds a CipherState with fixed pseudo-random field values, runs one stage on it and checks
 * bitwise relations among the fields it leaves. Each test reads the stage's inputs after the run,
 * so a check holds only while the stage leaves those inputs unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Test;

/** Runs each circuit stage once on a filled CipherState and checks the words it leaves. */
public class CircuitStagesTest {

    private static CipherState filled() throws IllegalAccessException {
        CipherState s = new CipherState();
        // The fixed seed fills the same values on every run, so a failure repeats.
        Random random = new Random(6);
        for (Field f : CipherState.class.getDeclaredFields()) {
            // Any declared field that cannot take a long makes setLong throw.
            f.setLong(s, random.nextLong());
        }
        return s;
    }

    @Test
    public void bitsliceSboxLeavesWord45Masks() throws Exception {
        CipherState s = filled();
        BlockTransform stage = new BitsliceSbox(s);
        // Null arrays are enough, since the stage only reads and writes the state.
        stage.transform(null, null);
        assertEquals(s.word53 & ~s.word45, s.word89);
        assertEquals(s.word45 & ~s.word53, s.word157);
        assertEquals((s.word53 | s.word45) & ~s.word29, s.word113);
    }

    @Test
    public void bitslicedStepperLeavesX39Masks() throws Exception {
        CipherState s = filled();
        BlockTransform stage = new BitslicedStepper(s);
        stage.transform(null, null);
        assertEquals(s.x39 & ~s.x31, s.x123);
        assertEquals(s.x39 & ~s.x31, s.x125);
        assertEquals(s.x39 & s.x31, s.x118);
        assertEquals(s.x39 & s.x31, s.x48);
        assertEquals(s.x31 ^ s.x39, s.x91);
    }

    @Test
    public void cipherStateTransformEndsWithX130() throws Exception {
        CipherState s = filled();
        BlockTransform stage = new CipherStateTransform(s);
        stage.transform(null, null);
        assertEquals(s.x97 ^ (s.x27 | s.x35), s.x151);
        // This check builds on the previous one: x130 is taken from the x151 the stage has just
        // written.
        assertEquals(s.x151 | s.x57, s.x130);
        assertEquals(s.x35 & ~s.x19, s.x112);
        assertEquals(s.x112 & ~s.x27, s.x164);
    }

    @Test
    public void stateTransformLeavesComplementsAndBlMasks() throws Exception {
        CipherState s = filled();
        // x is saved first because the stage overwrites it with its old value XORed with cD.
        long x = s.x;
        BlockTransform stage = new StateTransform(s);
        stage.transform(null, null);
        assertEquals(~s.S, s.ce);
        assertEquals(~s.bu, s.cs);
        assertEquals(s.aL & ~s.bl, s.K);
        assertEquals(s.aL & ~s.bl, s.bf);
        assertEquals(s.bl | s.aL, s.bX);
        assertEquals(x ^ s.cD, s.x);
    }
}
