/*
 * Checks the DXF that create writes from the sample file, covering its overall structure, handles,
 * layer table, element outlines, labels, node circles, elevations and overlap marks. Each test
 * reads the file and sets the defaults first, then changes one static option on Dat_Dxf_2013 to
 * check filling, excluded materials or zero shrink.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Dxf_ProudTest {
	@TempDir
	Path dir;
	DatFixture dat;

	/**
	 * Runs before each test, so any option a test changes applies only to that test's create call.
	 */
	@BeforeEach
	void select() throws Exception {
		dat = new DatFixture(dir);
		dat.select();
		dat.defaults();
	}

	// 図形の group code の値
	static List<String> values(List<List<String[]>> objs, String code) {
		// Keeps one entry per object, null where the object lacks the code, so the list lines up
		// with the input.
		List<String> r = new ArrayList<>();
		for (List<String[]> o : objs) {
			r.add(DatFixture.get(o, code));
		}
		return r;
	}

	// 要素 1 の枠線（画層 a00001 で x が 1 以下）の頂点
	static List<String> firstOutline(Path dxf) throws Exception {
		// Collects the vertex x and y values (codes 10 and 20) rounded to three decimals, which
		// lets the float output be compared as strings.
		for (List<String[]> o : DatFixture.on(dxf, "LWPOLYLINE", "a00001")) {
			List<String> xy = new ArrayList<>();
			for (String[] g : o) {
				if (g[0].equals("10") || g[0].equals("20")) {
					xy.add(String.format("%.3f", Double.parseDouble(g[1])));
				}
			}
			// Index 2 is the second vertex's x; the outline with this value at or below 1.0 is the
			// one for element 1, which spans x 0 to 1.
			if (Double.parseDouble(xy.get(2)) <= 1.0) {
				return xy;
			}
		}
		return null;
	}

	@Test
	void createWritesACompleteDrawing() throws Exception {
		Path dxf = dat.create();
		assertEquals(dir.resolve("two_mat-dat-j2013.dxf"), dxf);

		List<List<String[]>> objs = DatFixture.objects(dxf);
		assertEquals("HEADER", DatFixture.get(objs.get(0), "2"));
		// The fourth pair of the header object carries the version string.
		assertEquals("AC1027", objs.get(0).get(3)[1]);
		assertEquals("EOF", DatFixture.get(objs.get(objs.size() - 1), "0"));

		// $HANDSEED はどのハンドルよりも大きい
		List<String[]> header = objs.get(0);
		// The value after the "$HANDSEED" pair is read as hexadecimal and must be above every
		// handle found later.
		int seed = 0;
		for (int i = 0; i < header.size(); i++) {
			if (header.get(i)[1].equals("$HANDSEED")) {
				seed = Integer.parseInt(header.get(i + 1)[1], 16);
			}
		}
		// Objects between the header and EOF that have no handle (code 5) give null and pass.
		for (String h : values(objs.subList(1, objs.size() - 1), "5")) {
			assertTrue(h == null || Integer.parseInt(h, 16) < seed, h);
		}

		// 画層は LAYER 表の中、図形は ENTITIES の中
		List<String> layers = new ArrayList<>();
		boolean inLayerTable = false;
		int entityCount = 0;
		// Tracks whether the scan is inside the TABLE named LAYER until ENDTAB; each LAYER entry
		// must fall there, and the drawing types are counted.
		for (List<String[]> o : objs) {
			String type = DatFixture.get(o, "0");
			if (type.equals("TABLE")) {
				inLayerTable = DatFixture.get(o, "2").equals("LAYER");
			} else if (type.equals("ENDTAB")) {
				inLayerTable = false;
			} else if (type.equals("LAYER")) {
				assertTrue(inLayerTable);
				layers.add(DatFixture.get(o, "2"));
			} else if (Set.of("LINE", "TEXT", "CIRCLE", "LWPOLYLINE", "SOLID").contains(type)) {
				entityCount++;
			}
		}
		assertEquals(List.of("0", "a00001", "a00002", "a00003", "93_plane-start", "94_plane-arrow",
				"97_elevation", "41_coor"), layers);
		// Equal counts mean ENTITIES holds nothing but these five types.
		assertEquals(entityCount, DatFixture.entities(dxf).size());

		// 要素の枠線（シュリンク 0.2）・始点▽・方向矢印・要素番号・通し番号
		assertEquals(2, DatFixture.on(dxf, "LWPOLYLINE", "a00001").size());
		assertEquals(3, DatFixture.on(dxf, "LWPOLYLINE", "a00002").size());
		// With shrink 0.2, element 1's unit square is pulled in by 0.1 on each side, so 0 to 1
		// becomes 0.1 to 0.9.
		assertEquals(List.of("0.100", "0.100", "0.900", "0.100", "0.900", "0.900", "0.100", "0.900"),
				firstOutline(dxf));
		assertEquals(5, DatFixture.on(dxf, "LWPOLYLINE", "93_plane-start").size());
		assertEquals(5, DatFixture.on(dxf, "LWPOLYLINE", "94_plane-arrow").size());
		assertTrue(values(DatFixture.on(dxf, "TEXT", "a00001"), "1").containsAll(List.of("1", "2")));
		assertTrue(values(DatFixture.on(dxf, "TEXT", "a00002"), "1").containsAll(List.of("3", "4", "5")));
		assertTrue(values(DatFixture.on(dxf, "TEXT", "a00003"), "1").contains("6"));
		assertEquals(List.of("1", "2", "3", "4", "5"), values(DatFixture.on(dxf, "TEXT", "2_9_MULTI-SPR."), "1"));

		// 節点の円と番号
		assertEquals(10, DatFixture.on(dxf, "CIRCLE", "41_coor").size());
		assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"),
				values(DatFixture.on(dxf, "TEXT", "41_coor"), "1"));

		// X の範囲と左右の標高
		assertEquals(8, DatFixture.on(dxf, "LINE", "97_elevation").size());
		// The X range comes first, then the left levels 2, 1, 0 and the right levels 2, 1.5, 0,
		// which match Ylevel's yhp and ymp for this file.
		assertEquals(List.of("0.000", "2.000", "+2.000", "+1.000", "±0.000", "+2.000", "+1.500", "±0.000"),
				values(DatFixture.on(dxf, "TEXT", "97_elevation"), "1"));

		// 重なった節点 5 と 10 の記号
		assertEquals(1, DatFixture.on(dxf, "LWPOLYLINE", "42_overlap_2").size());
		assertEquals(List.of("1"), values(DatFixture.on(dxf, "TEXT", "4_42_overlap_2"), "1"));
	}

	@Test
	void eachElementCarriesItsNodeNumbersAtItsCorners() throws Exception {
		Path dxf = dat.create();

		for (String[] layerNodes : new String[][] { { "a00001", "1", "2", "5", "4", "2", "3", "6", "5" },
				{ "a00003", "10", "5" } }) {
			List<String> corners = new ArrayList<>();
			for (List<String[]> o : DatFixture.on(dxf, "TEXT", layerNodes[0])) {
				// Corner node labels are told apart from the larger element labels by a text
				// height (code 40) below 0.1; element 1's corners 1, 2, 5, 4 come before element
				// 2's.
				if (Double.parseDouble(DatFixture.get(o, "40")) < 0.1) {
					corners.add(DatFixture.get(o, "1"));
				}
			}
			assertEquals(List.of(layerNodes).subList(1, layerNodes.length), corners);
		}
	}

	@Test
	void fillingAddsBLayersAndASolidPerElement() throws Exception {
		// nuri 0 turns filling on: each element gets a SOLID on a b layer, two for material 1 and
		// three for material 2.
		Dat_Dxf_2013.nuri = 0;
		Path dxf = dat.create();

		List<String> layers = values(DatFixture.objects(dxf), "2");
		assertTrue(layers.containsAll(List.of("b00001", "b00002")));
		assertEquals(2, DatFixture.on(dxf, "SOLID", "b00001").size());
		assertEquals(3, DatFixture.on(dxf, "SOLID", "b00002").size());
	}

	@Test
	void excludedMaterialRangeIsLeftOut() throws Exception {
		// This sets one range, from material 2 to material 2, and sakzs gives how many ranges are
		// in use; materials 1 and 3 must still be drawn.
		Dat_Dxf_2013.sakz[0][0] = 2;
		Dat_Dxf_2013.sakz[0][1] = 2;
		Dat_Dxf_2013.sakzs = 1;
		Path dxf = dat.create();

		assertFalse(values(DatFixture.objects(dxf), "2").contains("a00002"));
		for (List<String[]> o : DatFixture.entities(dxf)) {
			assertFalse(DatFixture.get(o, "8").equals("a00002"));
		}
		assertEquals(2, DatFixture.on(dxf, "LWPOLYLINE", "a00001").size());
		assertTrue(values(DatFixture.on(dxf, "TEXT", "a00003"), "1").contains("6"));
	}

	@Test
	void noShrinkDrawsPlainOutlines() throws Exception {
		// With shrink 0 the outline sits on the nodes themselves, and no start marks or arrows are
		// drawn.
		Dat_Dxf_2013.syur = 0f;
		Path dxf = dat.create();

		assertEquals(List.of("0.000", "0.000", "1.000", "0.000", "1.000", "1.000", "0.000", "1.000"),
				firstOutline(dxf));
		assertEquals(0, DatFixture.on(dxf, "LWPOLYLINE", "93_plane-start").size());
		assertEquals(0, DatFixture.on(dxf, "LWPOLYLINE", "94_plane-arrow").size());
	}
}
