import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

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
		Dat_Dxf_2013.filename = Dat_Dxf_2013.filem.substring(0, Dat_Dxf_2013.filem.length() - 4) + "-dat-j2013.dxf";
		Dat_Dxf_2013.filecsv = Dat_Dxf_2013.pathn + "coor_elem.csv";
		new FileRead().main();
	}
}
