/*
 * Places a dat file in a temporary directory and sets the program's static fields in the order the
 * screen's buttons do. select derives the output paths and reads the file through FileRead,
 * defaults sets the option fields, and create runs Ylevel, Dxf_Proud and Coor_Elem on what was
 * read. The static helpers split a written DXF into code/value objects so that tests can pick
 * entities by section, type and layer.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

// テスト用：#datファイル選択・作成ボタンが呼ぶ順にクラスを動かす
class DatFixture {
	final Path dat;

	// 見本の #dat（src/test/resources/two_mat.dat）を dir に置く
	DatFixture(Path dir) throws IOException {
		dat = dir.resolve("two_mat.dat");
		try (InputStream in = DatFixture.class.getResourceAsStream("/two_mat.dat")) {
			Files.copy(in, dat);
		}
	}

	// 中身を指定した #dat を dir に置く
	DatFixture(Path dir, String text) throws IOException {
		dat = Files.writeString(dir.resolve("model.dat"), text);
	}

	// #datファイル選択
	void select() {
		Dat_Dxf_2013.filem = dat.toString();
		Dat_Dxf_2013.pathn = dat.getParent() + File.separator;
		// Dropping the last four characters removes ".dat", so two_mat.dat gives
		// two_mat-dat-j2013.dxf in the same folder, the path create returns.
		Dat_Dxf_2013.filename = Dat_Dxf_2013.filem.substring(0, Dat_Dxf_2013.filem.length() - 4) + "-dat-j2013.dxf";
		Dat_Dxf_2013.filecsv = Dat_Dxf_2013.pathn + "coor_elem.csv";
		new FileRead().main();
	}

	// 画面の初期値（しない、削除材料番号なし、シュリンク 0.2、矢印 0.5、▽ 0.2）
	void defaults() {
		Dat_Dxf_2013.nuri = 1;
		// A fresh array is needed each time because the fields are static, and ranges set by an
		// earlier test would otherwise carry over.
		Dat_Dxf_2013.sakz = new int[3][2];
		Dat_Dxf_2013.sakzs = 0;
		Dat_Dxf_2013.syur = 0.2f;
		Dat_Dxf_2013.naga = 0.5f;
		Dat_Dxf_2013.okis = 0.2f;
		Dat_Dxf_2013.syba = 1f;
	}

	// 作成：ボタンが呼ぶ順に動かし、書かれたDXFを返す
	Path create() {
		new Ylevel().main();
		new Dxf_Proud().main();
		new Coor_Elem().main();
		return Path.of(Dat_Dxf_2013.filename);
	}

	// DXFを 0 で始まる組ごとに分ける（各組は {グループコード, 値} の並び）
	static List<List<String[]>> objects(Path dxf) throws IOException {
		List<String> lines = Files.readAllLines(dxf);
		List<List<String[]>> objs = new ArrayList<>();
		// Lines are taken two at a time as code and value; an odd trailing line is ignored, and
		// the first pair must have code 0 or there is no object to add it to.
		for (int i = 0; i + 1 < lines.size(); i += 2) {
			String[] g = { lines.get(i).trim(), lines.get(i + 1) };
			if (g[0].equals("0")) {
				objs.add(new ArrayList<>());
			}
			objs.get(objs.size() - 1).add(g);
		}
		return objs;
	}

	// 組の中で最初にあるグループコードの値
	static String get(List<String[]> obj, String code) {
		for (String[] g : obj) {
			if (g[0].equals(code)) {
				return g[1];
			}
		}
		// Gives null when no pair in the object has that code.
		return null;
	}

	// ENTITIES セクションの図形
	static List<List<String[]>> entities(Path dxf) throws IOException {
		List<List<String[]>> objs = objects(dxf);
		int s = 0;
		// Starts at the SECTION object named ENTITIES; s + 1 skips that object, and the returned
		// view stops just before ENDSEC.
		while (!"ENTITIES".equals(get(objs.get(s), "2"))) {
			s++;
		}
		int e = s;
		while (!get(objs.get(e), "0").equals("ENDSEC")) {
			e++;
		}
		return objs.subList(s + 1, e);
	}

	// 画層 layer にある種類 type の図形
	static List<List<String[]>> on(Path dxf, String type, String layer) throws IOException {
		List<List<String[]>> r = new ArrayList<>();
		for (List<String[]> o : entities(dxf)) {
			if (get(o, "0").equals(type) && get(o, "8").equals(layer)) {
				r.add(o);
			}
		}
		return r;
	}
}
