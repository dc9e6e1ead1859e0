/*
 * Reads dat files through DatFixture.select and checks the static arrays FileRead fills: node
 * numbers and coordinates, the model extent, and each element's nodes, node count (pkou), number
 * and material. SQUARE supplies four node lines of number, x and y, followed by the ELEM line;
 * each test prefixes a title, a line with the node and element counts, and two blank lines.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileReadTest {
	// 1 m 四方の 4 節点と ELEM 行
	static final String SQUARE = "    1          0.000     0.000\n    2          1.000     0.000\n"
			+ "    3          1.000     1.000\n    4          0.000     1.000\nELEM\n";

	@TempDir
	Path dir;

	@Test
	void readsNodesAndElements() throws Exception {
		new DatFixture(dir).select();

		assertEquals(10, FileRead.numnp);
		assertEquals(6, FileRead.numel);
		// Index 5 is the sixth node read: nodep holds its number, 6, and node holds its x, 2.0,
		// and y, 1.5.
		assertEquals(6, FileRead.nodep[5]);
		assertEquals(2.0f, FileRead.node[5][0]);
		assertEquals(1.5f, FileRead.node[5][1]);
		assertEquals(0.0f, FileRead.fxmin0);
		assertEquals(2.0f, FileRead.fxmax0);
		assertEquals(2.0f, FileRead.fymax0);

		// 四角形
		assertEquals(4, FileRead.pkou[0]);
		assertArrayEquals(new int[] { 1, 2, 5, 4 }, FileRead.element[0]);
		// 節点を繰り返した三角形
		assertEquals(3, FileRead.pkou[3]);
		// A repeated node is collapsed, leaving three nodes with 0 in the fourth slot and pkou 3.
		assertArrayEquals(new int[] { 5, 6, 9, 0 }, FileRead.element[3]);
		// 節点4が0の三角形
		assertEquals(3, FileRead.pkou[4]);
		// 2節点要素
		assertEquals(2, FileRead.pkou[5]);
		assertEquals(6, FileRead.elemn[5]);
		// elemz 3 matches the a00003 layer that holds element 6 in the drawing tests.
		assertEquals(3, FileRead.elemz[5]);
	}

	@Test
	void extentOfAModelBeyondOneThousand() throws Exception {
		// ミリ単位のモデル：x はすべて 1000 より大きく、y はすべて -1000 より小さい
		new DatFixture(dir, "t\n    2    1\n\n\n    1         5000.0   -3000.0\n    2         7000.0   -1500.0\nELEM\n"
				+ "    1    1    1    2    0    0\n").select();

		// The extent comes from the node values alone: min x is 5000 and max y is -1500.
		assertEquals(5000.0f, FileRead.fxmin0);
		assertEquals(7000.0f, FileRead.fxmax0);
		assertEquals(-3000.0f, FileRead.fymin0);
		assertEquals(-1500.0f, FileRead.fymax0);
	}

	@Test
	void triangleKeepsItsThreeNodesWhereverTheRepeatStands() throws Exception {
		new DatFixture(dir, "t\n    4    4\n\n\n"
				+ SQUARE
				+ "    1    1    1    1    2    3\n    2    1    1    2    2    3\n"
				+ "    3    1    1    2    3    1\n    4    1    1    2    3    4\n").select();

		// Repeats in positions 1-2, 2-3 or last-first all give nodes 1, 2, 3 with 0 in the fourth
		// slot; only element 4, with four distinct nodes, keeps pkou 4.
		assertArrayEquals(new int[] { 1, 2, 3, 0 }, FileRead.element[0]);
		assertArrayEquals(new int[] { 1, 2, 3, 0 }, FileRead.element[1]);
		assertArrayEquals(new int[] { 1, 2, 3, 0 }, FileRead.element[2]);
		assertEquals(3, FileRead.pkou[2]);
		assertEquals(4, FileRead.pkou[3]);
	}

	@Test
	void sixtyColumnElementLinesAreReadAlike() throws Exception {
		// Thirty trailing spaces give sixty-column lines; their element fields must read the same
		// as thirty-column ones, and nodes 1, 2, 0, 0 give pkou 2.
		String pad = " ".repeat(30);
		new DatFixture(dir, "t\n    4    2\n\n\n"
				+ SQUARE
				+ "    1    1    1    2    3    4" + pad + "\n    2    2    1    2    0    0" + pad + "\n").select();

		assertEquals(2, FileRead.numel);
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, FileRead.element[0]);
		assertEquals(4, FileRead.pkou[0]);
		assertEquals(2, FileRead.pkou[1]);
	}
}
