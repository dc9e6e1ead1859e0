/*
 * Runs the whole create sequence on the sample dat file and checks the coor_elem.csv written into
 * the same directory.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Coor_ElemTest {
	@TempDir
	Path dir;

	@Test
	void createWritesTheElementsOfEachNodeBesideTheDat() throws Exception {
		DatFixture dat = new DatFixture(dir);
		dat.select();
		dat.defaults();
		dat.create();

		// Each line reads as node, count, then elements: node 2 lies in elements 1 and 2, and node
		// 5 lies in all six.
		assertEquals(List.of("1,1,1", "2,2,1,2", "3,1,2", "4,2,1,3", "5,6,1,2,3,4,5,6", "6,2,2,4",
				"7,1,3", "8,2,3,5", "9,2,4,5", "10,1,6"), Files.readAllLines(dir.resolve("coor_elem.csv")));
	}
}
