/*
 * Writes DXF records as alternating group-code and value lines through one shared static
 * PrintWriter. table_s or entities_s opens layer.txt or entities.txt in the working directory with
 * Shift_JIS encoding and replaces the writer. The table_layer and entit_* methods then append one
 * record each, and file_e closes the file. Each open must be followed by file_e before the next
 * open, because replacing pw does not close or flush the earlier writer. Every record carries
 * group 5, with the handle given as isw in hexadecimal, and group 330, with a fixed owner handle.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class DxfR2013 {
	/**
	 * The writer is shared by every instance, so all records go to whichever file was opened last.
	 */
	protected static PrintWriter pw;

	// 表出力
	public void table_s() {
		// If opening fails, pw keeps its earlier value and only a message is printed.
		try {
			FileOutputStream fos = new FileOutputStream("layer.txt");
			OutputStreamWriter out = new OutputStreamWriter(fos, "SJIS");
			pw = new PrintWriter(out);
		} catch (IOException e) {
			System.out.println("Error");
		}

	}

	// 図形出力
	public void entities_s() {
		try {
			FileOutputStream fos = new FileOutputStream("entities.txt");
			OutputStreamWriter out = new OutputStreamWriter(fos, "SJIS");
			pw = new PrintWriter(out);
		} catch (IOException e) {
			System.out.println("Error");
		}

	}

	public void file_e() {
		pw.close();
	};

	// table
	public void table_layer(int isw, String aname, int noc, int nol, int hut) {
		// Writes one LAYER table record: the name goes in group 2, color number noc in group 62,
		// the linetype chosen by nol in group 6 (0 Continuous, 1 CENTER, 2 HIDDEN, 3 PHANTOM) and
		// lineweight hut in group 370. Unlike the entities, the handle here is upper-case, so isw
		// 255 gives FF, and the owner handle is 2.
		pw.println("  0");
		pw.println("LAYER");
		pw.println("  5");
		String hex = Integer.toHexString(isw).toUpperCase();
		pw.println(hex);
		pw.println("330");
		pw.println("2");
		pw.println("100");
		pw.println("AcDbSymbolTableRecord");
		pw.println("100");
		pw.println("AcDbLayerTableRecord");
		pw.println("  2");
		pw.println(aname);
		pw.println(" 70");
		pw.println("     0");
		pw.println(" 62");
		pw.printf("%6d%n", noc);
		pw.println("  6");
		if (nol == 0) {
			pw.println("Continuous");
		} else if (nol == 1) {
			pw.println("CENTER");
		} else if (nol == 2) {
			pw.println("HIDDEN");
		} else if (nol == 3) {
			pw.println("PHANTOM");
		}
		pw.println("370");
		pw.printf("%6d%n", hut);
		pw.println("390");
		pw.println("F");
		pw.println("347");
		pw.println("98");
		pw.println("348");
		pw.println("0");
	};

	// TEXT
	public void entit_text(int isw, String aname, double xs, double ys,
			double zs, double th, String amoji, int iyoko, int itate) {
		// Writes a TEXT record on layer aname. The insertion point goes in groups 10 to 30 and is
		// repeated as the alignment point in 11 to 31; th is the height, iyoko the horizontal
		// justification (72) and itate the vertical one (73).
		pw.println("  0");
		pw.println("TEXT");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbText");
		pw.println(" 10");
		pw.println(xs);
		pw.println(" 20");
		pw.println(ys);
		pw.println(" 30");
		pw.println(zs);
		pw.println(" 40");
		pw.println(th);
		pw.println("  1");
		pw.println(amoji);
		pw.println(" 72");
		pw.printf("%5d%n", iyoko);
		pw.println(" 11");
		pw.println(xs);
		pw.println(" 21");
		pw.println(ys);
		pw.println(" 31");
		pw.println(zs);
		pw.println("100");
		pw.println("AcDbText");
		pw.println(" 73");
		pw.printf("%5d%n", itate);
	};

	// TEXT(角度付き）
	public void entit_text_k(int isw, String aname, double xs, double ys,
			double zs, double th, String amoji, int iyoko, int itate,
			double kakud) {
		// Writes the same record as entit_text plus rotation kakud in group 50, in degrees as DXF
		// expects.
		pw.println("  0");
		pw.println("TEXT");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbText");
		pw.println(" 10");
		pw.println(xs);
		pw.println(" 20");
		pw.println(ys);
		pw.println(" 30");
		pw.println(zs);
		pw.println(" 40");
		pw.println(th);
		pw.println(" 50");
		pw.println(kakud);
		pw.println("  1");
		pw.println(amoji);
		pw.println(" 72");
		pw.printf("%5d%n", iyoko);
		pw.println(" 11");
		pw.println(xs);
		pw.println(" 21");
		pw.println(ys);
		pw.println(" 31");
		pw.println(zs);
		pw.println("100");
		pw.println("AcDbText");
		pw.println(" 73");
		pw.printf("%5d%n", itate);
	};

	// CIRCLE
	public void entit_circle(int isw, String aname, double xs, double ys,
			double zs, double ha) {
		// Writes a CIRCLE with center (xs, ys, zs) and radius ha.
		pw.println("  0");
		pw.println("CIRCLE");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbCircle");
		pw.println(" 10");
		pw.println(xs);
		pw.println(" 20");
		pw.println(ys);
		pw.println(" 30");
		pw.println(zs);
		pw.println(" 40");
		pw.println(ha);
	};

	// ARC
	public void entit_arc(int isw, String aname, double xs, double ys,
			double zs, double ha, double kstat, double kend) {
		// Writes an ARC, which shares the circle fields and adds the AcDbArc subclass with start
		// angle kstat and end angle kend in degrees. DXF draws the arc counterclockwise from start
		// to end.
		pw.println("  0");
		pw.println("ARC");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbCircle");
		pw.println(" 10");
		pw.println(xs);
		pw.println(" 20");
		pw.println(ys);
		pw.println(" 30");
		pw.println(zs);
		pw.println(" 40");
		pw.println(ha);
		pw.println("100");
		pw.println("AcDbArc");
		pw.println(" 50");
		pw.println(kstat);
		pw.println(" 51");
		pw.println(kend);
	};

	// ELLIPSE
	public void entit_ellipse(int isw, String aname, double xs, double ys,
			double zs, double xe, double ye, double ze, double ha,
			double kstat, double kend) {
		// Writes an ELLIPSE: xs to zs is the center and xe to ze the major-axis endpoint relative
		// to that center, with the normal fixed at (0, 0, 1). ha is the minor-to-major axis ratio,
		// and kstat and kend are start and end parameters, running 0 to 2π for a full ellipse.
		pw.println("  0");
		pw.println("ELLIPSE");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbEllipse");
		pw.println(" 10");
		pw.println(xs);
		pw.println(" 20");
		pw.println(ys);
		pw.println(" 30");
		pw.println(zs);
		pw.println(" 11");
		pw.println(xe);
		pw.println(" 21");
		pw.println(ye);
		pw.println(" 31");
		pw.println(ze);
		pw.println("210");
		pw.println("0.0");
		pw.println("220");
		pw.println("0.0");
		pw.println("230");
		pw.println("1.0");
		pw.println(" 40");
		pw.println(ha);
		pw.println(" 41");
		pw.println(kstat);
		pw.println(" 42");
		pw.println(kend);
	};

	// LINE
	public void entit_line(int isw, String aname, double xs, double ys,
			double zs, double xe, double ye, double ze) {
		// Writes a LINE from (xs, ys, zs) to (xe, ye, ze).
		pw.println("  0");
		pw.println("LINE");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbLine");
		pw.println(" 10");
		pw.println(xs);
		pw.println(" 20");
		pw.println(ys);
		pw.println(" 30");
		pw.println(zs);
		pw.println(" 11");
		pw.println(xe);
		pw.println(" 21");
		pw.println(ye);
		pw.println(" 31");
		pw.println(ze);
	};

	// POLYLINE
	public void entit_polyline(int isw, String aname, int nn, int tj,
			double xp[], double yp[], double zp[]) {
		// LWPOLYLINE is planar, so only xp and yp are written, for the first nn points. tj is the
		// flag word in group 70, where 1 closes the outline, and group 43 sets a constant width of
		// 0.
		pw.println("  0");
		pw.println("LWPOLYLINE");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbPolyline");
		pw.println(" 90");
		pw.printf("%9d%n", nn);
		pw.println(" 70");
		pw.printf("%6d%n", tj);
		pw.println(" 43");
		pw.println("0.0");
		for (int i = 0; i < nn; i++) {
			pw.println(" 10");
			pw.println(xp[i]);
			pw.println(" 20");
			pw.println(yp[i]);
		}
	};

	// SOLID
	public void entit_solid(int isw, String aname, int nn, double xp[],
			double yp[], double zp[]) {
		// SOLID fills its corners in the order 1, 2, 4, 3, so a quad given in outline order p0,
		// p1, p2, p3 is written as p0, p1, p3, p2. When nn is 3 the third point is written twice,
		// which closes a triangle. The arrays need four entries unless nn is 3.
		pw.println("  0");
		pw.println("SOLID");
		pw.println("  5");
		String hex = Integer.toHexString(isw);
		pw.println(hex);
		pw.println("330");
		pw.println("1F");
		pw.println("100");
		pw.println("AcDbEntity");
		pw.println("  8");
		pw.println(aname);
		pw.println("100");
		pw.println("AcDbTrace");
		pw.println(" 10");
		pw.println(xp[0]);
		pw.println(" 20");
		pw.println(yp[0]);
		pw.println(" 30");
		pw.println(zp[0]);
		pw.println(" 11");
		pw.println(xp[1]);
		pw.println(" 21");
		pw.println(yp[1]);
		pw.println(" 31");
		pw.println(zp[1]);
		if (nn == 3) {
			pw.println(" 12");
			pw.println(xp[2]);
			pw.println(" 22");
			pw.println(yp[2]);
			pw.println(" 32");
			pw.println(zp[2]);
		} else {
			pw.println(" 12");
			pw.println(xp[3]);
			pw.println(" 22");
			pw.println(yp[3]);
			pw.println(" 32");
			pw.println(zp[3]);
		}
		pw.println(" 13");
		pw.println(xp[2]);
		pw.println(" 23");
		pw.println(yp[2]);
		pw.println(" 33");
		pw.println(zp[2]);
	};
};
