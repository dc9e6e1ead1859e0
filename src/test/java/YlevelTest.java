/*
 * Reads a dat file and runs Ylevel, then checks the level lists it builds for the model's left and
 * right sides: their counts (lh2, lm2), values (yhp, ymp) and the nyph1 entries.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class YlevelTest {
	@TempDir
	Path dir;

	@Test
	void findsTheLevelsOfEachMaterialOnTheLeftAndRight() throws Exception {
		new DatFixture(dir).select();
		new Ylevel().main();

		assertEquals(3, Ylevel.lh2);
		// The left levels run from top to bottom, 2, 1, 0, and nyph1 holds 2, 1, 1 for them.
		assertArrayEquals(new float[] { 2.0f, 1.0f, 0.0f }, Arrays.copyOf(Ylevel.yhp, 3));
		assertArrayEquals(new int[] { 2, 1, 1 }, Arrays.copyOf(Ylevel.nyph1, 3));
		assertEquals(3, Ylevel.lm2);
		assertArrayEquals(new float[] { 2.0f, 1.5f, 0.0f }, Arrays.copyOf(Ylevel.ymp, 3));
	}

	@Test
	void theModelTopIsAddedAboveSidesThatEndLower() throws Exception {
		new DatFixture(dir, "t\n    6    2\n\n\n"
				+ "    1          0.000     0.000\n    2          1.000     0.000\n    3          2.000     0.000\n"
				+ "    4          0.000     1.000\n    5          1.000     3.000\n    6          2.000     1.000\nELEM\n"
				+ "    1    1    1    2    5    4\n    2    1    2    3    6    5\n").select();
		new Ylevel().main();

		assertEquals(3, Ylevel.lh2);
		// The left side ends at y 1, yet node 5 reaches y 3, so yhp gains 3.0 at the front with
		// nyph1 0, while the right side keeps only 1.0 and 0.0.
		assertArrayEquals(new float[] { 3.0f, 1.0f, 0.0f }, Arrays.copyOf(Ylevel.yhp, 3));
		assertEquals(0, Ylevel.nyph1[0]);
		assertEquals(2, Ylevel.lm2);
		assertArrayEquals(new float[] { 1.0f, 0.0f }, Arrays.copyOf(Ylevel.ymp, 2));
	}
}
