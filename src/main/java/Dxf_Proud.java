/*
 * Builds a drawing of a 2-D finite-element mesh from the arrays held in FileRead. main first
 * copies the elements, dropping any whose zone falls in up to three excluded ranges. It then runs
 * exchange passes over them by zone and by element number, derives one layer per zone, and works
 * out corner coordinates, element centres and coincident nodes. Output goes through the dxf field
 * in a fixed order: table_s, the table_layer calls, file_e, entities_s, the entity calls, file_e,
 * and last FileWrite.main with the final entity id. All sections share instance fields and reused
 * scratch buffers, so each section depends on the state left by the one before it. The other
 * methods are geometry helpers: kakudo gives a direction angle, hairetu_g and hairetu_j pick text
 * alignment codes, hairetu_y insets a polygon and hairetu_k orders its corners, and the yajiru and
 * triangle methods return arrowheads and triangles as 4-by-2 point arrays.
 */
import java.io.PrintWriter;

public class Dxf_Proud
{
	static String foldor;
	protected PrintWriter pw;
	/**
	 * Receives every table and entity call made by main; all output of this class passes through
	 * this one instance.
	 */
	DxfR2013 dxf = new DxfR2013();

	/**
	 * Counts filled in by main: layerCount zones in layerZone, layerCount2 zones in layerZone2 for
	 * the fill layers, nodeCount nodes, and elemCount elements kept after zone exclusion.
	 */
	private int
	 layerCount,
	 layerCount2,
	 nodeCount,
	 elemCount;

  	/**
  	 * Parallel per-element arrays: row k of elemNo, elemZone, elemNode1..4, elemProp, kill and
  	 * nodeNum describe one element, and every reorder in main swaps all of them together. Capacity
  	 * is 40000 rows, and 1000 for the two layer zone lists. nodeOverlap is indexed by position in
  	 * sortX/sortY, not by position in nodeIds.
  	 */
  	private int
		[] nodeOverlap   =new int[40000],
		nodeIds       =new int[40000],

		elemNo        =new int[40000],
		elemZone      =new int[40000],
		elemNode1     =new int[40000],
		elemNode2     =new int[40000],
		elemNode3     =new int[40000],
		elemNode4     =new int[40000],
		elemProp      =new int[40000],

		kill          =new int[40000],
		nodeNum       =new int[40000],
		layerZone     =new int[1000],
		layerZone2    =new int[1000],

		spareElemNo   =new int[500],
		spareElemZone =new int[500],
		spareElemNode1=new int[500],
		spareElemNode2=new int[500],
		spareElemNode3=new int[500],
		spareElemNode4=new int[500],
		spareElemProp =new int[500],

		spareKill     =new int[500],
		spareNodeNum  =new int[500];

	private String
		[] elemZoneName  =new String[40000];

  	/**
  	 * nodeX/nodeY keep node coordinates in input order, sortX/sortY hold a copy that main reorders
  	 * for the coincidence check, and centerX/centerY hold each element's corner average.
  	 * elemX/elemY[i][0..3] are an element's corners; when an offset width is set, they are
  	 * overwritten with the offset corners. offsetPts receives the array returned by each geometry
  	 * helper and is reassigned rather than filled.
  	 */
  	private float
		[] nodeX         =new float[40000],
		nodeY         =new float[40000],

		sortX         =new float[40000],
		sortY         =new float[40000],

		centerX       =new float[40000],
		centerY       =new float[40000],

		spareCenterX  =new float[500],
		spareCenterY  =new float[500],

		spareCenterX1 =new float[500],
		spareCenterY1 =new float[500],

		spareCenterX2 =new float[500],
		spareCenterY2 =new float[500],

		elemX[]     =new float[40000][4],
		elemY[]     =new float[40000][4],

		spareElemX[]=new float[500][4],
		spareElemY[]=new float[500][4],

		spareElemX3[]=new float[500][4],
		spareElemY3[]=new float[500][4],

		offsetPts[]=new float[4][2];

	private float
		labelHeight,    //要素番号文字高さ
		coordHeight,    //節点番号文字高さ
		numHeight,      //一般文字高さ
		titleHeight,    //縦断縮尺部分の文字高さ
		circleRadius;   //節点半径

	/**
	 * Running id passed with every table and entity call; main sets it to 1000 for layers and to
	 * 100000 for entities and increments it before each use, so the first ids issued are 1001 and
	 * 100001.
	 */
	private int
		entityId;

	/**
	 * Scratch vertex buffers for outlines, solids and marker shapes, reused by every drawing
	 * section; only the first vertexCount entries matter for a given call.
	 */
	private double
		[] outX=new double[10],
		outY=new double[10],
		outZ=new double[10];

	/**
	 * Float copy of the current element's corners, in the form hairetu_y and yajiru_s take.
	 */
	private float
 		[] polyX=new float[10],
		polyY=new float[10],
		polyZ=new float[10];

	/**
	 * Separate buffers for the start triangle and the direction arrowhead, so the element outline
	 * still held in outX/outY/outZ can be reused afterwards for the solid fill.
	 */
	private double
		[] arrowX=new double[10],
		arrowY=new double[10],
		arrowZ=new double[10];

	static int
		isw0;

	private int
		[] textAlign=new int[2];

	private String
		[] specialNames=new String[5],
		   matNames=new String[5];

	private String
		layerName,
		textLayer,
		text;

	private float
		[][] centerXY=new float[1500][2];

 	private String
 		[] zoneNames=new String[1500];

	private double
		startX,endX,
		startY,endY,
		startZ,endZ,
		textHeight;

	private double
		startX1,endX2,
		startY1,endY2;

	private float
		baseX,
		baseY;

	private int
		hAlign,
		vAlign,
		hAlign2,
		vAlign2,
		vertexTotal,
		vertexCount2;

	private int
		[][] joints=new int[500][3];

 	private float
 		[] vecX=new float[10],
		vecY=new float[10];

  	private float
		[][] rpX=new float[1500][2],
		rpY=new float[1500][2];

 	Dxf_Proud()
	{
	}

	/**
	 * Reads FileRead, Dat_Dxf_2013 and Ylevel static data throughout, so those must hold the model
	 * before this runs.
	 */
	void main()
	{

		String
		[] zairNames=
		{
			"流体要素",
			"線形はり要素",
			"線形平面要素",
			"間隙水要素(非排水条件)",
			"ジョイント要素",
			"側方地盤要素(側方粘性境界)",
			"下方地盤要素(底面粘性境界)",
			"流体－構造連成面要素",
			"マルチスプリング要素",
			"線形ばね要素",
			"節点集中質量要素",
			"ダンパー要素",
			"非線形はり要素",
			"非線形ばね要素",
			"杭－地盤相互作用ばね要素",
			"カクテルグラスモデル要素",
			"間隙水要素(排水条件)",
			"修正武田モデル要素"
		};

		int
		 []zairIds=
		{
			1,  //流体要素
			2,  //線形はり要素
			3,  //線形平面要素
			4,  //間隙水要素(非排水条件)
			5,  //ジョイント要素
			6,  //側方地盤要素(側方粘性境界)
			7,  //下方地盤要素(底面粘性境界)
			8,  //流体－構造連成面要素
			9,  //マルチスプリング要素
			13, //線形ばね要素
			14, //節点集中質量要素
			15, //ダンパー要素
			16, //非線形はり要素
			17, //非線形ばね要素
			18, //杭－地盤相互作用ばね要素
			19, //カクテルグラスモデル要素
			20, //間隙水要素(排水条件)
			50  //修正武田モデル要素
		};

		// triHalf is half of Dat_Dxf_2013.msiz and sizes the five-node marker; arrowLen goes to
		// yajiru_s, which uses half of it as the barb length; gap is the clearance between a
		// symbol and its label.
		float
		triHalf=Dat_Dxf_2013.msiz/2.0F,
		arrowLen=Dat_Dxf_2013.naga,
		gap=0.06F,
		coordOffset,
		overlapHalf,
		tipX=0.0F,
		tipY=0.0F;

		int
		i,j,k,l,

		seq=0,

		vertexCount=0,
		closed=1;

		double
		textX=0.0D,
		textY=0.0D,
		xc,
		yc;

		int
		thickWeight,
		thinWeight;

		// Per-property running counters that number the outlined elements within each type; i0
		// counts all of them together.
		int
		i0,i1,i2,i3,i4,i5,i6,i7,i8,i9,
		i13,i14,i15,i16,i17,i18,i19,i20,i50;

		String
		cc;

		int
		overlapCount1,
		overlapCount2,
		overlapCount3,
		overlapCount4;

		startZ=0.0D;
		endZ=0.0D;

		// thinWeight goes to layers of property types 1, 3, 4, 9, 19 and 20 and to every auxiliary
		// layer; thickWeight goes to the other zone layers.
		thickWeight=40;
		thinWeight=13;

		// Two of these heights scale with syba; with syba 1.0, element numbers are 0.2 high and
		// general labels 0.25, while node ids and axis labels use fixed sizes.
		labelHeight  =Dat_Dxf_2013.syba*0.2F; // 要素番号文字高さ
		coordHeight  =  0.05F;                  // 節点番号文字高さ
		numHeight    =Dat_Dxf_2013.syba*0.25F; // 一般文字高さ
		titleHeight  =  0.6F;                   // 縦断縮尺部分の文字高さ
		circleRadius =  0.02F;                  // 節点半径
		overlapHalf  =  0.15F;                  // 重複ノード記号の半幅

		// Colour indexes chosen by layer position: the a-layer at position i takes entry i and the
		// b-layer at position i takes entry i+30.
		int[] layerColors={170, 31, 182, 93, 134, 40, 31, 42, 233, 154, 140, 31, 182, 203, 194, 170, 221, 102, 163, 64, 70,
				81, 142, 93, 234, 240, 181, 62, 163, 74, 230, 131, 152, 13, 134, 60, 181, 182, 63, 134, 230, 31, 142,
				123, 114, 240, 41, 142, 223, 174, 10, 211, 232, 173, 124, 70, 21, 42, 123, 184, 170, 81, 12, 33, 84,
				100, 31, 192, 53, 114, 120, 111, 112, 223, 184, 130, 171, 222, 63, 194, 20, 111, 182, 13, 194, 240, 141,
				182, 193, 144, 60, 171, 12, 23, 124, 110, 101, 162, 53, 94, 60, 231, 62, 23, 94, 20, 141, 232, 73, 194,
				220, 121, 182, 73, 244, 140, 211, 142, 183, 184, 20, 31, 122, 63, 54, 200, 11, 92, 13, 114, 140, 221,
				72, 43, 54, 180, 191, 202, 103, 154, 120, 201, 152, 203, 114, 70, 241, 192, 13, 244, 220, 31, 12, 193,
				234, 120, 61, 192, 233, 164, 80, 101, 192, 43, 24, 30, 91, 152, 113, 34, 160, 141, 142, 233, 24, 10, 61,
				202, 143, 154, 230, 51, 52, 183, 104, 230, 91, 72, 73, 244, 170, 51, 122, 213, 34, 40, 141, 62, 23, 184,
				60, 221, 232, 123, 124, 130, 111, 62, 83, 74, 160, 101, 42, 123, 124, 170, 11, 242, 33, 84, 130, 61,
				242, 23, 144, 220, 241, 192, 63, 224, 200, 41, 182, 43, 104, 170, 91, 212, 13, 134, 160, 151, 152, 173,
				64, 190, 111, 162, 123, 24, 190, 211, 212, 103, 54, 100, 231, 212, 133, 184, 130, 61, 162, 143, 204,
				170, 91, 112, 213, 244, 100, 81, 232, 63, 124, 50, 181, 72, 243, 44, 120, 171, 32, 23, 204, 220, 31,
				222, 233, 64, 180, 201, 102, 33, 134, 100, 111, 182, 173, 14, 190, 21, 182, 133, 114, 120, 41, 192, 73,
				204, 50, 51, 62, 83, 234, 180, 241, 62, 73, 64, 10, 171, 102, 23, 244, 100, 221, 222, 233, 74, 80, 241,
				232, 233, 24, 140, 21, 72, 53, 234, 190, 231, 232, 43, 214, 240, 131, 202, 53, 154, 120, 181, 122, 183,
				24, 180, 71, 152, 33, 244, 80, 11, 72, 133, 154, 50, 191, 182, 123, 214, 180, 81, 142, 143, 104, 160,
				31, 62, 203, 124, 160, 221, 72, 73, 234, 210, 171, 62, 193, 14, 40, 241, 182, 93, 24, 30, 181, 42, 153,
				164, 160, 101, 142, 233, 234, 10, 221, 32, 43, 54, 80, 161, 52, 193, 84, 240, 201, 72, 173, 24, 100,
				101, 92, 13, 14, 110, 201, 122, 103, 244, 200, 211, 212, 233, 214, 110, 71, 152, 63, 134, 50, 221, 242,
				243, 24, 170, 11, 72, 113, 194, 20, 231, 232, 133, 234, 210, 31, 112, 93, 194, 190, 141, 182, 233, 194,
				220, 81, 172, 193, 174, 80, 221, 12, 203, 124, 130, 61, 122, 73, 224, 180, 41, 182, 33, 94, 230, 31,
				132, 213, 194, 240, 11, 22, 33, 134, 190, 201, 122, 133, 234, 70, 51, 12, 223, 54, 230, 221, 222, 23,
				154, 130, 171, 42, 143, 164, 240, 131, 242, 123, 54, 40, 41, 82, 223, 164, 190, 91, 92, 213, 144, 220,
				141, 82, 243, 154, 90, 241, 182, 243, 164, 210, 131, 142, 73, 184, 240, 231, 22, 83, 64, 20, 61, 162,
				63, 194, 130, 121, 172, 133, 124, 70, 181, 142, 123, 144, 60, 241, 112, 213, 104, 120, 101, 192, 53,
				104, 180, 141, 42, 43, 224, 190, 141, 232, 183, 174, 120, 61, 212, 13, 14, 70, 231, 62, 233, 54, 140,
				151, 22, 113, 234, 140, 81, 132, 243, 34, 140, 51, 92, 13, 94, 10, 131, 132, 83, 164, 50, 11, 62, 143,
				34, 60, 171, 162, 53, 144, 160, 241, 112, 93, 154, 40, 181, 172, 83, 124, 80, 11, 92, 143, 194, 230,
				181, 62, 233, 224, 200, 41, 222, 23, 174, 20, 171, 182, 143, 124, 110, 171, 152, 43, 224, 120, 81, 62,
				103, 104, 120, 231, 92, 53, 234, 30, 31, 232, 103, 54, 30, 151, 32, 13, 134, 30, 221, 222, 103, 164, 50,
				231, 22, 123, 74, 240, 121, 52, 53, 144, 20, 41, 152, 23, 154, 10, 91, 202, 143, 244, 60, 161, 242, 233,
				54, 150, 141, 72, 203, 14, 50, 171, 172, 13, 244, 80, 131, 152, 223, 74, 40, 121, 182, 133, 204, 30,
				171, 12, 153, 244, 140, 91, 132, 53, 124, 170, 241, 152, 13, 94, 200, 71, 12, 103, 54, 40, 151, 72, 203,
				124, 200, 11, 32, 163, 224, 140, 241, 182, 73, 84, 110, 11, 152, 13, 214, 210, 191, 112, 153, 134, 40,
				211, 82, 203, 184, 210, 51, 242, 73, 114, 20, 71, 222, 83, 214, 190, 31, 212, 33, 224, 90, 161, 12, 173,
				24, 100, 11, 62, 223, 124, 150, 211, 112, 153, 74, 30, 41, 102, 223, 154, 180, 141, 62, 153, 44, 50,
				231, 42, 103, 124, 10, 161, 32, 83, 84, 180, 171, 162, 223, 44, 150, 131, 222, 113, 164, 70, 201, 82,
				33, 174, 200, 21, 212, 173, 84, 90, 211, 62, 173, 14, 150, 161, 102, 43, 44, 110, 101, 112, 103, 114,
				20, 41, 192, 173, 134, 190, 171, 62, 53, 164, 30, 21, 92, 53, 134, 160, 131, 52, 223, 14, 30, 151, 172,
				213, 84, 190, 231, 162, 33, 14, 90, 171, 92, 183, 244, 130, 111, 62, 213, 44, 120, 41, 122, 233, 224,
				110, 191, 132, 43, 214, 60, 241, 102, 33, 74, 150, 161, 172, 233, 64, 40, 241, 32, 233, 194, 90, 11, 32,
				23, 114, 240, 201, 112, 13, 104, 90, 231, 162, 223, 134, 40, 201, 82, 23, 94, 110, 101, 242, 73, 114,
				220, 231, 42, 83, 234, 30, 71, 92, 83, 24, 160, 221, 202, 173, 84, 30, 221, 22, 153, 34, 60, 101, 92,
				223, 144, 60, 61, 112, 153, 94, 60, 131, 132, 53, 174, 210, 191, 132, 183, 64, 150, 231, 182, 193, 94,
				70, 181, 132, 93, 214, 10, 101, 82, 183, 204, 190, 181, 112, 43, 64, 200, 201, 42, 43, 54, 100, 111, 72,
				173, 174, 150, 11, 152, 23, 234, 10, 51, 172, 213, 134, 60, 21, 82, 173, 44, 240, 131, 12, 183, 104,
				200, 21, 32, 193, 34, 80, 61, 182, 203, 104, 10, 91, 102, 103, 194, 30, 91, 42, 93, 14, 10, 91, 142, 13,
				134, 180, 31, 42, 43, 174, 30, 121, 82, 73, 244, 30, 31, 222, 63, 44, 150, 221, 72, 133, 194, 240, 241,
				242, 183, 204, 20, 161, 92, 223, 84, 100, 111, 172, 163, 174, 230, 71, 242, 93, 24, 110, 71, 212, 233,
				134, 210, 211, 72, 233, 154, 110, 111, 52, 53, 204, 150, 61, 212, 33, 74, 70, 171, 182, 193, 24, 140,
				81, 212, 113, 174, 10, 101, 52, 53, 154, 80, 241, 22, 63, 154, 160, 141, 92, 53, 194, 120, 141, 202, 83,
				34, 170, 71, 122, 33, 14, 120, 191, 172, 193, 154, 20, 131, 242, 123, 134, 120, 51, 62, 103, 194, 220,
				81, 32, 183, 194, 70, 151, 92, 93, 34, 200, 151, 172, 103, 84, 10, 81, 212, 233, 44};

	/* 要素の読込み（除外ゾーンを除く） */

		elemCount=FileRead.numel;
		// k is the index of the last row written, so each branch ends with elemCount = k+1, which
		// is 0 when no row is kept.
		k=-1;
		// sakzs gives how many of the sakz ranges apply; 0 copies every element unchanged.
		if(Dat_Dxf_2013.sakzs==0)
		{
			for(i=0;i<elemCount;i++)
			{
				k++;
				elemNo[k]=FileRead.elemn[i];
				elemZone[k]=FileRead.elemz[i];
				elemNode1[k]=FileRead.element[i][0];
				elemNode2[k]=FileRead.element[i][1];
				elemNode3[k]=FileRead.element[i][2];
				elemNode4[k]=FileRead.element[i][3];
				elemProp[k]=FileRead.elemp[i];
				kill[k]=FileRead.kill2[i];
				nodeNum[k]=FileRead.pkou[i];
			}
			elemCount=k+1;
		}
		else if(Dat_Dxf_2013.sakzs==1)
		{
			for(i=0;i<elemCount;i++)
			{
				// A row is kept only if its zone lies outside the closed range
				// sakz[0][0]..sakz[0][1]; with range 10..20, zones 10, 15 and 20 are dropped and
				// zones 9 and 21 are kept.
				if(Dat_Dxf_2013.sakz[0][1]<FileRead.elemz[i]||FileRead.elemz[i]<Dat_Dxf_2013.sakz[0][0])
				{
					k++;
					elemNo[k]=FileRead.elemn[i];
					elemZone[k]=FileRead.elemz[i];
					elemNode1[k]=FileRead.element[i][0];
					elemNode2[k]=FileRead.element[i][1];
					elemNode3[k]=FileRead.element[i][2];
					elemNode4[k]=FileRead.element[i][3];
					elemProp[k]=FileRead.elemp[i];
					kill[k]=FileRead.kill2[i];
					nodeNum[k]=FileRead.pkou[i];
				}
			}
			elemCount=k+1;
		}
		else if(Dat_Dxf_2013.sakzs==2)
		{
			for(i=0;i<elemCount;i++)
			{
				// With two ranges the zone must lie outside both; the three-range branch below
				// adds the third range in the same way.
				if((Dat_Dxf_2013.sakz[0][1]<FileRead.elemz[i]||FileRead.elemz[i]<Dat_Dxf_2013.sakz[0][0])
				 &&(Dat_Dxf_2013.sakz[1][1]<FileRead.elemz[i]||FileRead.elemz[i]<Dat_Dxf_2013.sakz[1][0]))
				{
					k++;
					elemNo[k]=FileRead.elemn[i];
					elemZone[k]=FileRead.elemz[i];
					elemNode1[k]=FileRead.element[i][0];
					elemNode2[k]=FileRead.element[i][1];
					elemNode3[k]=FileRead.element[i][2];
					elemNode4[k]=FileRead.element[i][3];
					elemProp[k]=FileRead.elemp[i];
					kill[k]=FileRead.kill2[i];
					nodeNum[k]=FileRead.pkou[i];
				}
			}
			elemCount=k+1;
		}
		else if(Dat_Dxf_2013.sakzs==3)
		{
			for(i=0;i<elemCount;i++)
			{
				if((Dat_Dxf_2013.sakz[0][1]<FileRead.elemz[i]||FileRead.elemz[i]<Dat_Dxf_2013.sakz[0][0])
				 &&(Dat_Dxf_2013.sakz[1][1]<FileRead.elemz[i]||FileRead.elemz[i]<Dat_Dxf_2013.sakz[1][0])
				 &&(Dat_Dxf_2013.sakz[2][1]<FileRead.elemz[i]||FileRead.elemz[i]<Dat_Dxf_2013.sakz[2][0]))
				{
					k++;
					elemNo[k]=FileRead.elemn[i];
					elemZone[k]=FileRead.elemz[i];
					elemNode1[k]=FileRead.element[i][0];
					elemNode2[k]=FileRead.element[i][1];
					elemNode3[k]=FileRead.element[i][2];
					elemNode4[k]=FileRead.element[i][3];
					elemProp[k]=FileRead.elemp[i];
					kill[k]=FileRead.kill2[i];
					nodeNum[k]=FileRead.pkou[i];
				}
			}
			elemCount=k+1;
		}

		// Looks up each kept element's zone name by a full scan of numm1/name1. If several entries
		// share the zone, the last one wins; a zone with no entry leaves the name as it was.
		for(i=0;i<elemCount;i++)
		{
			for(l=0;l<FileRead.numma;l++)
			{
				if(FileRead.numm1[l][0]==elemZone[i])
					elemZoneName[i]=FileRead.name1[l][0];
			}
		}

	/* ゾーン番号で並べ替え */

		for(i=0;i<elemCount;i++)
		{
			// nmi2 is the value the scan compares against. Whenever any row l holds a larger zone,
			// rows i and l are exchanged in all ten parallel columns, so an element's nodes,
			// property, kill flag and zone name stay together.
			int nmi2=elemZone[i];
			for(l=0;l<elemCount;l++)
			{
				if(elemZone[l]>nmi2)
				{
					int nmi1=elemNo[l];
					nmi2=elemZone[l];
					int nmi3=elemNode1[l];
					int nmi4=elemNode2[l];
					int nmi5=elemNode3[l];
					int nmi6=elemNode4[l];
					int nmi7=elemProp[l];
					int nmi8=nodeNum[l];
					int nmi9=kill[l];
					String nmi10=elemZoneName[l];
					k=l;
					int nma1=elemNo[i];
					int nma2=elemZone[i];
					int nma3=elemNode1[i];
					int nma4=elemNode2[i];
					int nma5=elemNode3[i];
					int nma6=elemNode4[i];
					int nma7=elemProp[i];
					int nma8=nodeNum[i];
					int nma9=kill[i];
					String nma10=elemZoneName[i];
					elemNo[i]=nmi1;
					elemZone[i]=nmi2;
					elemNode1[i]=nmi3;
					elemNode2[i]=nmi4;
					elemNode3[i]=nmi5;
					elemNode4[i]=nmi6;
					elemProp[i]=nmi7;
					nodeNum[i]=nmi8;
					kill[i]=nmi9;
					elemZoneName[i]=nmi10;
					elemNo[k]=nma1;
					elemZone[k]=nma2;
					elemNode1[k]=nma3;
					elemNode2[k]=nma4;
					elemNode3[k]=nma5;
					elemNode4[k]=nma6;
					elemProp[k]=nma7;
					nodeNum[k]=nma8;
					kill[k]=nma9;
					elemZoneName[k]=nma10;
					// After the exchange, nmi2 is reloaded from row l, which now holds the row
					// that sat at i before the swap.
					nmi2=elemZone[l];
				}
			}
		}

	/* 同一ゾーン内を要素番号で並べ替え */

		for(i=0;i<elemCount;i++)
		{
			// Same exchange pattern as the zone pass, but it swaps only rows of equal zone with a
			// larger element number, so the zone column is left exactly as the previous pass
			// arranged it.
			int nmi1=elemNo[i];
			int nmi2=elemZone[i];
			for(l=0;l<elemCount;l++)
			{
				if(elemZone[l]==nmi2&&elemNo[l]>nmi1)
				{
					nmi1=elemNo[l];
					nmi2=elemZone[l];
					int nmi3=elemNode1[l];
					int nmi4=elemNode2[l];
					int nmi5=elemNode3[l];
					int nmi6=elemNode4[l];
					int nmi7=elemProp[l];
					int nmi8=nodeNum[l];
					int nmi9=kill[l];
					String nmi10=elemZoneName[l];
					k=l;
					int nma1=elemNo[i];
					int nma2=elemZone[i];
					int nma3=elemNode1[i];
					int nma4=elemNode2[i];
					int nma5=elemNode3[i];
					int nma6=elemNode4[i];
					int nma7=elemProp[i];
					int nma8=nodeNum[i];
					int nma9=kill[i];
					String nma10=elemZoneName[i];
					elemNo[i]=nmi1;
					elemZone[i]=nmi2;
					elemNode1[i]=nmi3;
					elemNode2[i]=nmi4;
					elemNode3[i]=nmi5;
					elemNode4[i]=nmi6;
					elemProp[i]=nmi7;
					nodeNum[i]=nmi8;
					kill[i]=nmi9;
					elemZoneName[i]=nmi10;
					elemNo[k]=nma1;
					elemZone[k]=nma2;
					elemNode1[k]=nma3;
					elemNode2[k]=nma4;
					elemNode3[k]=nma5;
					elemNode4[k]=nma6;
					elemProp[k]=nma7;
					nodeNum[k]=nma8;
					kill[k]=nma9;
					elemZoneName[k]=nma10;
					nmi2=elemZone[l];
				}
			}
		}

	/* レイヤーとなるゾーン番号の抽出 */

		k=-1;
		// Records a zone each time it differs from the row before, so this relies on the sorting
		// passes leaving equal zones in consecutive rows; zones 3,3,5,7,7 give layerZone {3,5,7}
		// and layerCount 3.
		for(i=0;i<elemCount;i++)
		{
			if(i==0)
			{
				k++;
				layerZone[k]=elemZone[i];
			}
			else if(elemZone[i-1]!=elemZone[i])
			{
				k++;
				layerZone[k]=elemZone[i];
			}
		}
		layerCount=k+1;

		k=-1;
		for(i=0;i<elemCount;i++)
		{
			// Only rows whose property is not 2, 5, 6, 7, 8 or 13 to 18 and is below 50 count;
			// among the codes in zairIds that leaves 1, 3, 4, 9, 19 and 20. Such a row adds its
			// zone when it differs from the immediately preceding row, whether or not that row
			// passed the filter.
			if(elemProp[i]!=2&&elemProp[i]!=5&&elemProp[i]!=6&&elemProp[i]!=7&&elemProp[i]!=8&&elemProp[i]!=13&&elemProp[i]!=14
			 &&elemProp[i]!=15&&elemProp[i]!=16&&elemProp[i]!=17&&elemProp[i]!=18&&elemProp[i]<50)
			{
				if(i==0)
				{
					k++;
					layerZone2[k]=elemZone[i];
				}
				else if(elemZone[i-1]!=elemZone[i])
				{
					k++;
					layerZone2[k]=elemZone[i];
				}
			}
		}
		layerCount2=k+1;

	/* 節点の読込み */

		nodeCount=FileRead.numnp;
		// sortX/sortY start as copies because they get reordered below, while nodeX/nodeY must
		// stay in input order to line up with nodeIds.
		for(i=0;i<nodeCount;i++)
		{
			nodeIds[i]=FileRead.nodep[i];
			nodeX[i]=FileRead.node[i][0];
			nodeY[i]=FileRead.node[i][1];
			sortX[i]=nodeX[i];
			sortY[i]=nodeY[i];
			nodeOverlap[i]=0;
		}

	/* 節点座標の並べ替え */

		for(i=0;i<nodeCount;i++)
		{
			// Exchange pass over sortX with sortY carried along, so each X/Y pair moves as a unit;
			// the next pass swaps only pairs with equal X, ordering by Y within them.
			float anmi1=sortX[i];
			for(l=0;l<nodeCount;l++)
			{
				if(sortX[l]>anmi1)
				{
					anmi1=sortX[l];
					float anmi2=sortY[l];
					k=l;
					float anma1=sortX[i];
					float anma2=sortY[i];
					sortX[i]=anmi1;
					sortY[i]=anmi2;
					sortX[k]=anma1;
					sortY[k]=anma2;
					anmi1=sortX[l];
				}
			}
		}

		for(i=0;i<nodeCount;i++)
		{
			float anmi1=sortX[i];
			float anmi2=sortY[i];
			for(l=0;l<nodeCount;l++)
			{
				if(sortX[l]==anmi1&&sortY[l]>anmi2)
				{
					anmi1=sortX[l];
					anmi2=sortY[l];
					k=l;
					float anma1=sortX[i];
					float anma2=sortY[i];
					sortX[i]=anmi1;
					sortY[i]=anmi2;
					sortX[k]=anma1;
					sortY[k]=anma2;
					anmi1=sortX[l];
				}
			}
		}

	/* 同一座標に重なる節点の数 */

		for(i=0;i<nodeCount;i++)
		{
			// Walks runs of identical coordinates in the sorted list, and dupCount counts the
			// extra copies: two coincident nodes give 1, three give 2. The inner loop advances i
			// while the following entry still matches, so the count lands on the second-to-last
			// entry of the run. The outer loop then resumes at the run's last entry, whose own
			// scan finds no match and stores 0.
			float anmi1=sortX[i];
			float anmi2=sortY[i];
			int next=i+1;
			int dupCount=0;
			for(l=next;l<nodeCount;l++)
			{
				if(sortX[l]==anmi1&&sortY[l]==anmi2)
				{
					dupCount++;
					if(sortX[l+1]!=anmi1||sortY[l+1]!=anmi2)
						break;
					i++;
				}
			}
			nodeOverlap[i]=dupCount;
		}

	/* 要素の頂点座標と中心 */

		for(i=0;i<elemCount;i++)
		{
			// Finds each of the four node numbers by a full scan of nodeIds; a node number with no
			// match leaves that corner at its previous value, 0 on first use.
			for(l=0;l<nodeCount;l++)
			{
				if(elemNode1[i]==nodeIds[l])
				{
					elemX[i][0]=nodeX[l];
					elemY[i][0]=nodeY[l];
				}
				if(elemNode2[i]==nodeIds[l])
				{
					elemX[i][1]=nodeX[l];
					elemY[i][1]=nodeY[l];
				}
				if(elemNode3[i]==nodeIds[l])
				{
					elemX[i][2]=nodeX[l];
					elemY[i][2]=nodeY[l];
				}
				if(elemNode4[i]==nodeIds[l])
				{
					elemX[i][3]=nodeX[l];
					elemY[i][3]=nodeY[l];
				}
			}
			// The centre is the plain average of the first nodeNum corners; corners
			// (0,0),(3,0),(0,3) with nodeNum 3 give (1,1). A nodeNum outside 1 to 4 leaves the
			// centre unchanged.
			if(nodeNum[i]==1)
			{
				centerX[i]=elemX[i][0];
				centerY[i]=elemY[i][0];
			}
			else if(nodeNum[i]==2)
			{
				centerX[i]=(elemX[i][0]+elemX[i][1])/2.0F;
				centerY[i]=(elemY[i][0]+elemY[i][1])/2.0F;
			}
			else if(nodeNum[i]==3)
			{
				centerX[i]=(elemX[i][0]+elemX[i][1]+elemX[i][2])/3.0F;
				centerY[i]=(elemY[i][0]+elemY[i][1]+elemY[i][2])/3.0F;
			}
			else if(nodeNum[i]==4)
			{
				centerX[i]=(elemX[i][0]+elemX[i][1]+elemX[i][2]+elemX[i][3])/4.0F;
				centerY[i]=(elemY[i][0]+elemY[i][1]+elemY[i][2]+elemY[i][3])/4.0F;
			}
		}

	// Every table_layer call below falls between this call and the first file_e.
	dxf.table_s();

	/* 要素テーブル種類指定 */

		entityId=1000;
		// One a-layer per zone, named from the zone number: zone 12 gives a00012.
		for(i=0;i<layerCount;i++)
		{
			entityId++;
			layerName=String.format("a%05d",layerZone[i]);

			for(l=0;l<elemCount;l++)
			{
				if(layerZone[i]==elemZone[l])
				{
					// The first element found in the zone decides the line weight, and the break
					// stops the scan so each zone gets exactly one layer entry.
					if( elemProp[l]==1||
						elemProp[l]==3||
						elemProp[l]==4||
						elemProp[l]==9||
						elemProp[l]==19||
						elemProp[l]==20
					  )
					{
						dxf.table_layer(entityId,layerName,layerColors[i],0,thinWeight);
					}
					else
					{
						dxf.table_layer(entityId,layerName,layerColors[i],0,thickWeight);
					}
					break;
				}
			}
		}

		// nuri 0 creates the b-layers for the solid fills; the same flag guards the entit_solid
		// calls later, so the fill layers and the fills appear together.
		if(Dat_Dxf_2013.nuri==0)
		{
			for(i=0;i<layerCount2;i++)
			{
				entityId++;
				layerName=String.format("b%05d",layerZone2[i]);
				dxf.table_layer(entityId,layerName,layerColors[i+30],0,thinWeight);
			}
		}

		// Fixed layers for start triangles, direction arrows, axis ticks and node markers, each
		// with a set colour index.
		entityId++;
		layerName="93_plane-start";
		dxf.table_layer(entityId,layerName,1,0,thinWeight);

		entityId++;
		layerName="94_plane-arrow";
		dxf.table_layer(entityId,layerName,2,0,thinWeight);

		entityId++;
		layerName="97_elevation";
		dxf.table_layer(entityId,layerName,7,0,thinWeight);

		entityId++;
		layerName="41_coor";
		dxf.table_layer(entityId,layerName,191,0,thinWeight);

		// The counters and cc are reset again just before the outline loop, which is where they
		// are used.
		i0=0;
		i1=0;
		i2=0;
		i3=0;
		i4=0;
		i5=0;
		i6=0;
		i7=0;
		i8=0;
		i9=0;
		i13=0;
		i14=0;
		i15=0;
		i16=0;
		i17=0;
		i18=0;
		i19=0;
		i20=0;
		i50=0;
		cc="null";

		// Ends the layer definitions; file_e is called a second time after the entities.
		dxf.file_e();

	/* 要素 */

		entityId=100000;
		// Entity ids restart at 100000 so they stay clear of the layer ids issued above.
		dxf.entities_s();

	/* X座標・Y座標表示用 */

		double
		tickGap=0.4F,
		tickLen=0.8F,
		labelGap=0.2F;

		// Tick below the model at the minimum X. It starts 0.4 below fymin0 and runs 0.8 further
		// down, so with fymin0 -10 it spans -10.4 to -11.2 and its label sits at -11.4.
		startX=FileRead.fxmin0;
		endX=startX;
		startY=FileRead.fymin0-tickGap;
		endY=startY-tickLen;
		entityId++;
		layerName="97_elevation";
		dxf.entit_line(entityId,layerName,startX,startY,startZ,endX,endY,endZ);

		startY=endY-labelGap;
		textHeight=titleHeight;
		// These alignment values are also used for the max-X and zero labels, which do not set
		// them again.
		hAlign=1;
		vAlign=3;
		entityId++;
		text=String.format("%.3f",FileRead.fxmin0);
		dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);

		startX=FileRead.fxmax0;
		endX=startX;
		startY=FileRead.fymin0-tickGap;
		endY=startY-tickLen;
		entityId++;
		dxf.entit_line(entityId,layerName,startX,startY,startZ,endX,endY,endZ);

		startY=endY-labelGap;
		entityId++;
		text=String.format("%.3f",FileRead.fxmax0);
		dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);

		// A zero tick is added only when the X range strictly straddles 0.
		if(FileRead.fxmin0<0&&FileRead.fxmax0>0)
		{
			startX=0;
			endX=startX;
			startY=FileRead.fymin0-tickGap;
			endY=startY-tickLen;
			entityId++;
			dxf.entit_line(entityId,layerName,startX,startY,startZ,endX,endY,endZ);

			startY=endY-labelGap;
			entityId++;
			text=String.format("%.3f",0.0F);
			dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
		}

	/* Y座標（縦断）表示用 */

		for(i=0;i<Ylevel.lh2;i++)
		{
			// Left-side level ticks for each Ylevel.yhp value, running from 0.4 to 1.2 left of
			// fxmin0, with the label 0.2 further left; layerName is still 97_elevation from the
			// axis ticks.
			startY=Ylevel.yhp[i];
			startX=FileRead.fxmin0-tickGap;
			endX=startX-tickLen;
			startY=Ylevel.yhp[i];
			endY=startY;
			entityId++;
			dxf.entit_line(entityId,layerName,startX,startY,startZ,endX,endY,endZ);

			startX=endX-labelGap;
			hAlign=2;
			vAlign=1;
			entityId++;
			// The sign is written explicitly: 1.5 prints +1.500, 0 prints ±0.000, and negative
			// values keep their own minus sign.
			if(Ylevel.yhp[i]>0)
			{
			 text=String.format("+%.3f",Ylevel.yhp[i]);
			}
			else if(Ylevel.yhp[i]==0)
			{
			 text=String.format("±%.3f",Ylevel.yhp[i]);
			}
			else
			{
			 text=String.format("%.3f",Ylevel.yhp[i]);
			}
			dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
		}

		for(i=0;i<Ylevel.lm2;i++)
		{
			startY=Ylevel.ymp[i];
			// Right-side counterpart for Ylevel.ymp, mirrored to the right of fxmax0 and
			// left-anchored with hAlign 0.
			startX=FileRead.fxmax0+tickGap;
			endX=startX+tickLen;
			startY=Ylevel.ymp[i];
			endY=startY;
			entityId++;
			dxf.entit_line(entityId,layerName,startX,startY,startZ,endX,endY,endZ);

			startX=endX+labelGap;
			hAlign=0;
			vAlign=1;
			entityId++;
			if(Ylevel.ymp[i]>0)
			{
				text=String.format("+%.3f",Ylevel.ymp[i]);
			}
			else if(Ylevel.ymp[i]==0)
			{
			 text=String.format("±%.3f",Ylevel.ymp[i]);
			}
			else
			{
			 text=String.format("%.3f",Ylevel.ymp[i]);
			}
			dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
		}

	/* 節点 */

		coordOffset=coordHeight;
		// Each node produces three entities: its id just below it, a circle of radius 0.02, and
		// its 1-based input position to its right.
		for(i=0;i<nodeCount;i++)
		{
			entityId++;
			startX=nodeX[i];
			startY=nodeY[i]-coordOffset;
			text=String.valueOf(nodeIds[i]);
			textHeight=coordHeight;
			layerName="41_coor";
			hAlign=1;
			vAlign=3;
			dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);

			entityId++;
			startX=nodeX[i];
			startY=nodeY[i];
			dxf.entit_circle(entityId,layerName,startX,startY,startZ,circleRadius);

			entityId++;
			seq=i+1;
			// The position label starts 0.08 right of the node centre, which is the circle radius
			// plus the gap.
			textX=nodeX[i]+circleRadius+gap;
			textY=nodeY[i];
			textHeight=numHeight;
			hAlign=0;
			vAlign=1;
			text=String.valueOf(seq);
			// Position labels go to the node layer name with 4_ in front, giving 4_41_coor.
			textLayer=String.format("4_%s",layerName);
			dxf.entit_text(entityId,textLayer,textX,textY,startZ,textHeight,text,hAlign,vAlign);
		}

	/* 多角形ソリッド・プロップ名・枠線 */

		i0=0;
		i1=0;
		i2=0;
		i3=0;
		i4=0;
		i5=0;
		i6=0;
		i7=0;
		i8=0;
		i9=0;
		i13=0;
		i14=0;
		i15=0;
		i16=0;
		i17=0;
		i18=0;
		i19=0;
		i20=0;
		i50=0;
		cc="null";

		vertexCount=0;
		closed=1;
		tipX=0.0F;
		tipY=0.0F;

		// Outline pass for elements with more than two corners, leaving out property 5 and killed
		// elements.
		for(i=0;i<elemCount;i++)
		{
			if(  nodeNum[i]>2
			   &&elemProp[i]!=5
			   &&kill[i]==0)
			{
				i0++;
				if(elemProp[i]==1)
				{
					i1++;
					// seq is the element's running number within its own property type and cc is
					// the label layer suffix. For a property outside these six branches, both keep
					// the values left by the previous qualifying element.
					seq=i1;
					cc="1_FLUID";
				}
				else if(elemProp[i]==3)
				{
					i3++;
					seq=i3;
					cc="3_LIN-PLANE";
				}
				else if(elemProp[i]==4)
				{
					i4++;
					seq=i4;
					cc="4_POREWATER UD";
				}
				else if(elemProp[i]==9)
				{
					i9++;
					seq=i9;
					cc="9_MULTI-SPR.";
				}
				else if(elemProp[i]==19)
				{
					i19++;
					seq=i19;
					cc="19_COCKTAIL GLS";
				}
				else if(elemProp[i]==20)
				{
					i20++;
					seq=i20;
					cc="20_POREWATER DR";
				}

				// polyX/polyY take the corners in stored order; both hairetu_y and the non-offset
				// branch read them.
				vertexCount=nodeNum[i];

				for(l=0;l<vertexCount;l++)
				{
	 	  			polyX[l]=elemX[i][l];
	 	  			polyY[l]=elemY[i][l];
				}

				// A nonzero syur draws each element inset by half that width and adds start and
				// direction markers; zero draws the raw outline.
				if(Dat_Dxf_2013.syur!=0.0F)/*オフセットして表示するとき*/
				{
					// The offset corners also overwrite elemX/elemY, so node-number labels drawn
					// later sit at the offset corners rather than at the node positions.
					offsetPts=hairetu_y(vertexCount,polyX,polyY,centerX[i],centerY[i],Dat_Dxf_2013.syur);
					for(l=0;l<vertexCount;l++)
					{
				 	 	outX[l]=offsetPts[l][0];
				 	 	outY[l]=offsetPts[l][1];
				 	 	outZ[l]=0.0D;
				 	 	elemX[i][l]=offsetPts[l][0];
				 	 	elemY[i][l]=offsetPts[l][1];
					}

					closed=1;
					entityId++;
					layerName=String.format("a%05d",elemZone[i]);
					dxf.entit_polyline(entityId,layerName,vertexCount,closed,outX,outY,outZ);

					/* 始点の三角形 */

					vertexCount=3;
					closed=1;
					// The start triangle is centred on the first offset corner, with its size
					// taken from okis, and marks where the corner sequence begins.
					tipX=offsetPts[0][0];
					tipY=offsetPts[0][1];
					offsetPts=triangle_s(tipX,tipY,Dat_Dxf_2013.okis);
					for(l=0;l<vertexCount;l++)
					{
						arrowX[l]=offsetPts[l][0];
						arrowY[l]=offsetPts[l][1];
						arrowZ[l]=0.0D;
					}
					entityId++;
					layerName="93_plane-start";
					dxf.entit_polyline(entityId,layerName,vertexCount,closed,arrowX,arrowY,arrowZ);

					/* 向きを示す矢尻 */

					vertexCount=3;
					// The arrowhead is drawn open as barb, tip, barb. It sits at the midpoint of
					// the first offset edge and points from corner 0 toward corner 1 with a 30
					// degree spread.
					closed=0;
					polyX[0]=elemX[i][0];
					polyY[0]=elemY[i][0];
					polyX[1]=elemX[i][1];
					polyY[1]=elemY[i][1];
					offsetPts=yajiru_s(polyX,polyY,arrowLen,30.0F);
					for(l=0;l<vertexCount;l++)
					{
						arrowX[l]=offsetPts[l][0];
						arrowY[l]=offsetPts[l][1];
						arrowZ[l]=0.0D;
					}
				 	entityId++;
					layerName="94_plane-arrow";
					dxf.entit_polyline(entityId,layerName,vertexCount,closed,arrowX,arrowY,arrowZ);
				}
				else
				{
					// Without an offset, the outline uses the original corners copied into
					// outX/outY.
					vertexCount=nodeNum[i];
					for(l=0;l<vertexCount;l++)
					{
						outX[l]=polyX[l];
						outY[l]=polyY[l];
						outZ[l]=0.0D;
					}
					closed=1;
					entityId++;
					layerName=String.format("a%05d",elemZone[i]);
					dxf.entit_polyline(entityId,layerName,vertexCount,closed,outX,outY,outZ);
				}

				if(Dat_Dxf_2013.nuri==0)
				{
					// vertexCount is reset from nodeNum because the marker code above set it to 3.
					// The solid reuses whatever outline is in outX/outY, offset or not.
					vertexCount=nodeNum[i];
				 	entityId++;
					textLayer=String.format("b%05d",elemZone[i]);
					dxf.entit_solid(entityId,textLayer,vertexCount,outX,outY,outZ);
				}

				textX=centerX[i];
				textY=centerY[i];
				hAlign=2;
				vAlign=1;
				textHeight=numHeight;
				entityId++;
				text=String.valueOf(seq);
				// Type label layers are 2_ plus cc, for example 2_3_LIN-PLANE for a linear plane
				// element.
				textLayer=String.format("2_%s",cc);
				dxf.entit_text(entityId,textLayer,textX,textY,startZ,textHeight,text,hAlign,vAlign);
			}
		}

	/* 要素番号 */

		for(i=0;i<elemCount;i++)
		{
			// Element numbers go to the element's a-layer at its centre. This includes one- and
			// two-corner elements and property 5, which the outline pass skipped.
			if(kill[i]==0)
			{
				entityId++;
				startX=centerX[i];
				startY=centerY[i];
				textHeight=labelHeight;
				text=String.valueOf(elemNo[i]);
				layerName=String.format("a%05d",elemZone[i]);
				hAlign=1;
				vAlign=2;
				dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
			}
		}

	/* 節点番号 */

		textHeight=coordHeight;

		// Node numbers are written for live elements other than property 5, and only when the zone
		// has a material entry whose second column is not 18.
		for(i=0;i<elemCount;i++)
		{
			if((elemProp[i]!=5)&&(kill[i]==0))
			{
				for(k=0;k<FileRead.numma;k++)
				{
					if(FileRead.numm1[k][0]==elemZone[i]&&FileRead.numm1[k][1]!=18)/*杭－地盤相互作用ばね要素は除く*/
					{
						layerName=String.format("a%05d",elemZone[i]);
						xc=centerX[i];
						yc=centerY[i];

						entityId++;
						text=String.valueOf(elemNode1[i]);
						startX=elemX[i][0];
						startY=elemY[i][0];
						// The codes depend on which way the corner lies from the centre; a corner
						// up and to the right of the centre gets horizontal 2 and vertical 3.
						textAlign=hairetu_g(xc,yc,startX,startY);
						hAlign=textAlign[1];
						vAlign=textAlign[0];
						dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);

						// These breaks stop after nodeNum labels and also leave the k loop, so for
						// nodeNum 1 to 4 an element is labelled at most once even when several
						// material entries match its zone.
						if(nodeNum[i]==1)
						 break;

						entityId++;
						text=String.valueOf(elemNode2[i]);
						startX=elemX[i][1];
						startY=elemY[i][1];
						textAlign=hairetu_g(xc,yc,startX,startY);
						hAlign=textAlign[1];
						vAlign=textAlign[0];
						dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
						if(nodeNum[i]==2)
						 break;

						entityId++;
						text=String.valueOf(elemNode3[i]);
						startX=elemX[i][2];
						startY=elemY[i][2];
						textAlign=hairetu_g(xc,yc,startX,startY);
						hAlign=textAlign[1];
						vAlign=textAlign[0];
						dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
						if(nodeNum[i]==3)
						 break;

						entityId++;
						text=String.valueOf(elemNode4[i]);
						startX=elemX[i][3];
						startY=elemY[i][3];
						textAlign=hairetu_g(xc,yc,startX,startY);
						hAlign=textAlign[1];
						vAlign=textAlign[0];
						dxf.entit_text(entityId,layerName,startX,startY,startZ,textHeight,text,hAlign,vAlign);
						if(nodeNum[i]==4)
						 break;
					}
				}
			}
		}

	/* 重複ノード */

		overlapCount1=0;
		// Separate counters number the markers of each coincidence size.
		overlapCount2=0;
		overlapCount3=0;
		overlapCount4=0;

		for(i=0;i<nodeCount;i++)
		{
			/* ２個重複ノードセル */

			if(nodeOverlap[i]==1)
			{
				// A pair of coincident nodes gets a square of half-width 0.15 around the shared
				// point, read from the sorted arrays where the count was stored.
				layerName="42_overlap_2";
				vertexCount=4;
				baseX=sortX[i];
				baseY=sortY[i];
				outX[0]=baseX+overlapHalf;
				outY[0]=baseY+overlapHalf;
				outZ[0]=0.0D;
				outX[1]=baseX-overlapHalf;
				outY[1]=baseY+overlapHalf;
				outZ[1]=0.0D;
				outX[2]=baseX-overlapHalf;
				outY[2]=baseY-overlapHalf;
				outZ[2]=0.0D;
				outX[3]=baseX+overlapHalf;
				outY[3]=baseY-overlapHalf;
				outZ[3]=0.0D;
				closed=1;
				entityId++;
				dxf.entit_polyline(entityId,layerName,vertexCount,closed,outX,outY,outZ);
				overlapCount1++;
				seq=overlapCount1;
				// The number is right-aligned 0.21 left of the point, just outside the square.
				textX=sortX[i]-overlapHalf-gap;
				textY=sortY[i];
				textHeight=numHeight;
				hAlign=2;
				vAlign=1;
				entityId++;
				text=String.valueOf(seq);
				textLayer=String.format("4_%s",layerName);
				dxf.entit_text(entityId,textLayer,textX,textY,startZ,textHeight,text,hAlign,vAlign);
			}

			/* ３個重複ノードセル */

			else if(nodeOverlap[i]==2)
			{
				// Three coincident nodes get a diamond whose corners lie 0.21 from the point.
				layerName="43_overlap_3";
				vertexCount=4;
				baseX=sortX[i];
				baseY=sortY[i];
				outX[0]=baseX;
				outY[0]=baseY+overlapHalf+gap;
				outZ[0]=0.0D;
				outX[1]=baseX-overlapHalf-gap;
				outY[1]=baseY;
				outZ[1]=0.0D;
				outX[2]=baseX;
				outY[2]=baseY-overlapHalf-gap;
				outZ[2]=0.0D;
				outX[3]=baseX+overlapHalf+gap;
				outY[3]=baseY;
				outZ[3]=0.0D;
				closed=1;
				entityId++;
				dxf.entit_polyline(entityId,layerName,vertexCount,closed,outX,outY,outZ);
				overlapCount2++;
				seq=overlapCount2;
				textX=sortX[i]-overlapHalf-gap;
				textY=sortY[i];
				textHeight=numHeight;
				hAlign=2;
				vAlign=1;
				entityId++;
				text=String.valueOf(seq);
				textLayer=String.format("4_%s",layerName);
				dxf.entit_text(entityId,textLayer,textX,textY,startZ,textHeight,text,hAlign,vAlign);
			}

		/* ４個重複ノードセル */

			else if(nodeOverlap[i]==3)
			{
				layerName="44_overlap_4";
				vertexCount=3;
				baseX=sortX[i];
				baseY=sortY[i];

				// Four coincident nodes get an upward triangle of side (0.15+0.06)*2 = 0.42
				// centred on the point.
				offsetPts=triangle_p(baseX,baseY,(overlapHalf+gap)*2.0F);
				for(j=0;j<vertexCount;j++)
				{
					outX[j]=offsetPts[j][0];
					outY[j]=offsetPts[j][1];
					outZ[j]=0.0D;
				}
				closed=1;
				entityId++;
				dxf.entit_polyline(entityId,layerName,vertexCount,closed,outX,outY,outZ);
				overlapCount3++;
				seq=overlapCount3;
				textX=sortX[i]-triHalf-gap;
				textY=sortY[i];
				textHeight=numHeight;
				hAlign=2;
				vAlign=1;
				entityId++;
				text=String.valueOf(seq);
				textLayer=String.format("4_%s",layerName);
				dxf.entit_text(entityId,textLayer,textX,textY,startZ,textHeight,text,hAlign,vAlign);
			}

		/* ５個重複ノードセル */

			else if(nodeOverlap[i]==4)
			{
				layerName="45_overlap_5";
				vertexCount=3;
				baseX=sortX[i];
				baseY=sortY[i];

				// Five coincident nodes get a downward triangle of side (triHalf+0.06)*2; larger
				// coincidence counts get no marker at all.
				offsetPts=triangle_s(baseX,baseY,(triHalf+gap)*2.0F);
				for(j=0;j<vertexCount;j++)
				{
					outX[j]=offsetPts[j][0];
					outY[j]=offsetPts[j][1];
					outZ[j]=0.0D;
				}
				closed=1;
				entityId++;
				dxf.entit_polyline(entityId,layerName,vertexCount,closed,outX,outY,outZ);
				overlapCount4++;
				seq=overlapCount4;
				textX=sortX[i]-overlapHalf-gap;
				textY=sortY[i];
				textHeight=numHeight;
				hAlign=2;
				vAlign=1;
				entityId++;
				text=String.valueOf(seq);
				textLayer=String.format("4_%s",layerName);
				dxf.entit_text(entityId,textLayer,textX,textY,startZ,textHeight,text,hAlign,vAlign);
			}
		}

		// Closes the entity section; entityId is advanced once more and passed to FileWrite.main.
		dxf.file_e();
		entityId++;
		FileWrite fileWriter = new FileWrite();

		 fileWriter.main(entityId);
	}

	/* テキストの配置 */

	public int[] hairetu_g(double xts,double yts,double xl,double yl)
	{
		int[]
		nt=new int[2];

		double
		ra=Math.PI/180.0D,
		xx,yy,
		xy,
		rd;

		// Direction from (xts,yts) to (xl,yl) in radians, 0 up to 2π, computed as in kakudo; a
		// zero-length vector falls through every branch and counts as 0.
		xx=xl-xts;
		yy=yl-yts;

		xy=0.0D;
		if(yy==0.0D&&xx>0.0D)
			xy=0.0D;
		else if(xx==.0D&&yy>0.0D)
			xy=90.0D*ra;
		else if(yy==0.0D&&xx<0.0D)
			xy=180.0D*ra;
		else if(xx==0.0D&&yy<0.0D)
			xy=270.0D*ra;

		else if(xx>0.0D&&yy>0.0D)
			xy=(float)Math.atan(yy/xx);
		else if(xx<0.0D&&yy>0.0D)
			xy=180.0D*ra+(float)Math.atan(yy/xx);

		else if(xx<0.0D&&yy<0.0D)
			xy=180.0D*ra+(float)Math.atan(yy/xx);
		else if(xx>0.0D&&yy<0.0D)
			xy=360.0D*ra+(float)Math.atan(yy/xx);

		// Converts to degrees and maps the direction to codes, nt[0] vertical and nt[1]
		// horizontal: 0 gives (2,2), the open first quadrant (3,2), 90 gives (3,1), the second
		// quadrant (3,0), 180 gives (2,0), the third quadrant (1,0), 270 gives (1,1) and the
		// fourth quadrant (1,2).
		rd=xy/ra;
		if(rd==0)
		{
			nt[1]=2;
			nt[0]=2;
		}
		else if(rd<90)
		{
			nt[1]=2;
			nt[0]=3;
		}
		else if(rd==90)
		{
			nt[1]=1;
			nt[0]=3;
		}
		else if(rd>90&&rd<180)
		{
			nt[1]=0;
			nt[0]=3;
		}
		else if(rd==180)
		{
			nt[1]=0;
			nt[0]=2;
		}
		else if(rd>180&&rd<270)
		{
			nt[1]=0;
			nt[0]=1;
		}
		else if(rd==270)
		{
			nt[1]=1;
			nt[0]=1;
		}
		else if(rd>270&&rd<360)
		{
			nt[1]=2;
			nt[0]=1;
		}
		else if(rd==360)
		{
			nt[1]=2;
			nt[0]=2;
		}

		return nt;
	}

	/* テキストの配置（逆向き） */

	public int[] hairetu_j(double xts,double yts,double xl,double yl)
	{
		int[]
		nt=new int[2];

		double
		ra=Math.PI/180.0D,
		xx,yy,
		xy,
		rd;

		// Same direction computation as in hairetu_g.
		xx=xl-xts;
		yy=yl-yts;

		xy=0.0D;
		if(yy==0.0D&&xx>0.0D)
			xy=0.0D;
		else if(xx==0.0D&&yy>0.0D)
			xy=90.0D*ra;
		else if(yy==0.0D&&xx<0.0D)
			xy=180.0D*ra;
		else if(xx==0.0D&&yy<0.0D)
			xy=270.0D*ra;

		else if(xx>0.0D&&yy>0.0D)
			xy=(float)Math.atan(yy/xx);
		else if(xx<0.0D&&yy>0.0D)
			xy=180.0D*ra+(float)Math.atan(yy/xx);

		else if(xx<0.0D&&yy<0.0D)
			xy=180.0D*ra+(float)Math.atan(yy/xx);
		else if(xx>0.0D&&yy<0.0D)
			xy=360.0D*ra+(float)Math.atan(yy/xx);

		// Mirror of hairetu_g's table: each direction gets the codes hairetu_g gives for the
		// opposite direction, so 0 gives (2,0) and the first quadrant gives (1,0).
		rd=xy/ra;
		if(rd==0)
		{
			nt[1]=0;
			nt[0]=2;
		}
		else if(rd<90)
		{
			nt[1]=0;
			nt[0]=1;
		}
		else if(rd==90)
		{
			nt[1]=1;
			nt[0]=1;
		}
		else if(rd>90&&rd<180)
		{
			nt[1]=2;
			nt[0]=1;
		}
		else if(rd==180)
		{
			nt[1]=2;
			nt[0]=2;
		}
		else if(rd>180&&rd<270)
		{
			nt[1]=2;
			nt[0]=3;
		}
		else if(rd==270)
		{
			nt[1]=1;
			nt[0]=3;
		}
		else if(rd>270&&rd<360)
		{
			nt[1]=0;
			nt[0]=3;
		}
		else if(rd==360)
		{
			nt[1]=0;
			nt[0]=2;
		}

		return nt;
	}

/* 中心線からオフセットした 4 角形 */

	public float[][] hairetu_s(float[] xtp,float[] ytp,float xu1,float yu1,float xu2,float yu2,float hawa)
	{
		// Shifts four points alternately to either side of the line through points 1 and 2 by half
		// of hawa. Which of the two patterns applies depends on where the reference points
		// (xu1,yu1) and (xu2,yu2) lie relative to that line.
		float[][] itxy=new float[4][2];

	 	float
		ra=3.1415927F/180,
		xx,yy,

		x1,y1,

		hanb=0.0F,

		hanbc=0.0F,
		hanbs=0.0F,

		xxyy1=0.0F,xxyy2=0.0F,

		xy,

		xo1,
		yo1,
		xo2,
		yo2,
		xx1,
		yy1,
		xx2,
		yy2;

		xx=xtp[2]-xtp[1];
		yy=ytp[2]-ytp[1];

		x1=(xtp[2]+xtp[1])/2;
		y1=(ytp[2]+ytp[1])/2;

		xo1=xu1-x1;
		yo1=yu1-y1;
		xo2=xu2-x1;
		yo2=yu2-y1;

		xx1=xu1-xtp[1];
		yy1=yu1-ytp[1];
		xx2=xu2-xtp[1];
		yy2=yu2-ytp[1];

		// hanb is the half width; with hawa 0.4, each point moves 0.2.
		hanb=hawa/2;

		xxyy1=kakudo(xx1,yy1);
		xxyy2=kakudo(xx2,yy2);

		// For a horizontal or vertical 1-2 line, points 0 and 2 move one way and points 1 and 3
		// the other along the perpendicular axis. A reference point exactly on the line defers to
		// the second reference point.
		if(yy==0.0F&&xx>0.0F)
		{
			xy=0.0F;

			if(yo1>0.0F)
			{
				itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
				itxy[0][1]=ytp[0]+hanb; itxy[1][1]=ytp[1]-hanb; itxy[2][1]=ytp[2]+hanb; itxy[3][1]=ytp[3]-hanb;
			}
			else if(yo1==0.0F)
			{
				if(yo2<0.0f)
				{
					itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
					itxy[0][1]=ytp[0]+hanb; itxy[1][1]=ytp[1]-hanb; itxy[2][1]=ytp[2]+hanb; itxy[3][1]=ytp[3]-hanb;
				}
				else
				{
					itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
					itxy[0][1]=ytp[0]-hanb; itxy[1][1]=ytp[1]+hanb; itxy[2][1]=ytp[2]-hanb; itxy[3][1]=ytp[3]+hanb;
				}
			}
			else
			{
				itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
				itxy[0][1]=ytp[0]-hanb; itxy[1][1]=ytp[1]+hanb; itxy[2][1]=ytp[2]-hanb; itxy[3][1]=ytp[3]+hanb;
			}
		}
		else if(xx==0.0F&&yy>0.0F)
		{
			xy=90.0F*ra;

			if(xo1>0.0f)
			{
				itxy[0][0]=xtp[0]+hanb; itxy[1][0]=xtp[1]-hanb; itxy[2][0]=xtp[2]+hanb; itxy[3][0]=xtp[3]-hanb;
				itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
			}
			else if(xo1==0.0f)
			{
				if(xo2<0.0f)
				{
					itxy[0][0]=xtp[0]+hanb; itxy[1][0]=xtp[1]-hanb; itxy[2][0]=xtp[2]+hanb; itxy[3][0]=xtp[3]-hanb;
					itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
				}
				else
				{
					itxy[0][0]=xtp[0]-hanb; itxy[1][0]=xtp[1]+hanb; itxy[2][0]=xtp[2]-hanb; itxy[3][0]=xtp[3]+hanb;
					itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
				}
			}
			else
			{
				itxy[0][0]=xtp[0]-hanb; itxy[1][0]=xtp[1]+hanb; itxy[2][0]=xtp[2]-hanb; itxy[3][0]=xtp[3]+hanb;
				itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
			}
		}
		else if(yy==0.0f&&xx<0.0f)
		{
			xy=180.0f*ra;

			if(yo1>0.0f)
			{
				itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
				itxy[0][1]=ytp[0]+hanb; itxy[1][1]=ytp[1]-hanb; itxy[2][1]=ytp[2]+hanb; itxy[3][1]=ytp[3]-hanb;
			}
			else if(yo1==0.0f)
			{
				if(yo2<0.0f)
				{
					itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
					itxy[0][1]=ytp[0]+hanb; itxy[1][1]=ytp[1]-hanb; itxy[2][1]=ytp[2]+hanb; itxy[3][1]=ytp[3]-hanb;
				}
				else
				{
					itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
					itxy[0][1]=ytp[0]-hanb; itxy[1][1]=ytp[1]+hanb; itxy[2][1]=ytp[2]-hanb; itxy[3][1]=ytp[3]+hanb;
				}
			}
			else
			{
				itxy[0][0]=xtp[0]; itxy[1][0]=xtp[1]; itxy[2][0]=xtp[2]; itxy[3][0]=xtp[3];
				itxy[0][1]=ytp[0]-hanb; itxy[1][1]=ytp[1]+hanb; itxy[2][1]=ytp[2]-hanb; itxy[3][1]=ytp[3]+hanb;
			}
		}
		else if(xx==0.0f&&yy<0.0f)
		{
			xy=270.0f*ra;

			if(xo1>0.0f)
			{
				itxy[0][0]=xtp[0]+hanb; itxy[1][0]=xtp[1]-hanb; itxy[2][0]=xtp[2]+hanb; itxy[3][0]=xtp[3]-hanb;
				itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
			}
			else if(xo1==0.0f)
			{
				if(xo2<0.0f)
				{
					itxy[0][0]=xtp[0]+hanb; itxy[1][0]=xtp[1]-hanb; itxy[2][0]=xtp[2]+hanb; itxy[3][0]=xtp[3]-hanb;
					itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
				}
				else
				{
					itxy[0][0]=xtp[0]-hanb; itxy[1][0]=xtp[1]+hanb; itxy[2][0]=xtp[2]-hanb; itxy[3][0]=xtp[3]+hanb;
					itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
				}
			}
			else
			{
				itxy[0][0]=xtp[0]-hanb; itxy[1][0]=xtp[1]+hanb; itxy[2][0]=xtp[2]-hanb; itxy[3][0]=xtp[3]+hanb;
				itxy[0][1]=ytp[0]; itxy[1][1]=ytp[1]; itxy[2][1]=ytp[2]; itxy[3][1]=ytp[3];
			}
		}
		else if(xx>0.0f&&yy>0.0f)
		{
			xy=(float)Math.atan((double)yy/xx);

			// For a slanted line the perpendicular shift splits into an x part hanb*sin and a y
			// part hanb*cos of the line angle; at 30 degrees with hanb 0.2, that is 0.1 in x and
			// about 0.173 in y.
			hanbc=hanb*(float)Math.sin(xy);
			hanbs=hanb*(float)Math.cos(xy);

			// The side is chosen by whether the angle from point 1 to a reference point lies
			// between the line angle and 180 degrees (270 and 360 in the next two quadrants, and
			// wrapping past 0 in the fourth). If neither reference point qualifies, the result
			// stays all zeros.
			if(xxyy1>=xy && xxyy1<=180.0f*ra)
			{
				itxy[0][0]=xtp[0]-hanbc; itxy[1][0]=xtp[1]+hanbc;
				itxy[2][0]=xtp[2]-hanbc; itxy[3][0]=xtp[3]+hanbc;
				itxy[0][1]=ytp[0]+hanbs; itxy[1][1]=ytp[1]-hanbs;
				itxy[2][1]=ytp[2]+hanbs; itxy[3][1]=ytp[3]-hanbs;
			}
			else if(xxyy2>=xy && xxyy2<=180.0f*ra)
			{
				itxy[0][0]=xtp[0]+hanbc; itxy[1][0]=xtp[1]-hanbc;
				itxy[2][0]=xtp[2]+hanbc; itxy[3][0]=xtp[3]-hanbc;
				itxy[0][1]=ytp[0]-hanbs; itxy[1][1]=ytp[1]+hanbs;
				itxy[2][1]=ytp[2]-hanbs; itxy[3][1]=ytp[3]+hanbs;

			}
		}
		else if(xx<0.0f&&yy>0.0f)
		{
			xy=180.0f*ra+(float)Math.atan((double)yy/xx);

			hanbc=Math.abs(hanb*(float)Math.sin(xy));
			hanbs=Math.abs(hanb*(float)Math.cos(xy));

			if(xxyy1>=xy && xxyy1<=270.0f*ra)
			{
				itxy[0][0]=xtp[0]-hanbc; itxy[1][0]=xtp[1]+hanbc;
				itxy[2][0]=xtp[2]-hanbc; itxy[3][0]=xtp[3]+hanbc;
				itxy[0][1]=ytp[0]-hanbs; itxy[1][1]=ytp[1]+hanbs;
				itxy[2][1]=ytp[2]-hanbs; itxy[3][1]=ytp[3]+hanbs;
			}
			else if(xxyy2>=xy && xxyy2<=270.0f*ra)
			{
				itxy[0][0]=xtp[0]+hanbc; itxy[1][0]=xtp[1]-hanbc;
				itxy[2][0]=xtp[2]+hanbc; itxy[3][0]=xtp[3]-hanbc;
				itxy[0][1]=ytp[0]+hanbs; itxy[1][1]=ytp[1]-hanbs;
				itxy[2][1]=ytp[2]+hanbs; itxy[3][1]=ytp[3]-hanbs;
			}
		}
		else if(xx<0.0f&&yy<0.0f)
		{
			xy=180.0f*ra+(float)Math.atan((double)yy/xx);

			hanbc=Math.abs(hanb*(float)Math.sin(xy));
			hanbs=Math.abs(hanb*(float)Math.cos(xy));

			if(xxyy1>=xy && xxyy1<=360.0f*ra)
			{
				itxy[0][0]=xtp[0]+hanbc; itxy[1][0]=xtp[1]-hanbc;
				itxy[2][0]=xtp[2]+hanbc; itxy[3][0]=xtp[3]-hanbc;
				itxy[0][1]=ytp[0]-hanbs; itxy[1][1]=ytp[1]+hanbs;
				itxy[2][1]=ytp[2]-hanbs; itxy[3][1]=ytp[3]+hanbs;
			}
			else if(xxyy2>=xy && xxyy2<=360.0f*ra)
			{
				itxy[0][0]=xtp[0]-hanbc; itxy[1][0]=xtp[1]+hanbc;
				itxy[2][0]=xtp[2]-hanbc; itxy[3][0]=xtp[3]+hanbc;
				itxy[0][1]=ytp[0]+hanbs; itxy[1][1]=ytp[1]-hanbs;
				itxy[2][1]=ytp[2]+hanbs; itxy[3][1]=ytp[3]-hanbs;
			}
		}
		else if(xx>0.0F && yy<0.0F)
		{
			xy=360.0f*ra+(float)Math.atan((double)yy/xx);

			hanbc=Math.abs(hanb*(float)Math.sin(xy));
			hanbs=Math.abs(hanb*(float)Math.cos(xy));

			if((xxyy1>=xy)||(xxyy1<=90.0f*ra))
			{
				itxy[0][0]=xtp[0]+hanbc; itxy[1][0]=xtp[1]-hanbc;
				itxy[2][0]=xtp[2]+hanbc; itxy[3][0]=xtp[3]-hanbc;
				itxy[0][1]=ytp[0]+hanbs; itxy[1][1]=ytp[1]-hanbs;
				itxy[2][1]=ytp[2]+hanbs; itxy[3][1]=ytp[3]-hanbs;
			}
			else if((xxyy2>=xy)||(xxyy2<=90.0f*ra))
			{
				itxy[0][0]=xtp[0]-hanbc; itxy[1][0]=xtp[1]+hanbc;
				itxy[2][0]=xtp[2]-hanbc; itxy[3][0]=xtp[3]+hanbc;
				itxy[0][1]=ytp[0]-hanbs; itxy[1][1]=ytp[1]+hanbs;
				itxy[2][1]=ytp[2]-hanbs; itxy[3][1]=ytp[3]+hanbs;
			}
		}

		return itxy;
	}

/* 中心線からオフセットした 複数角形 */

	public float[][] hairetu_y(int nn,float[] xtp,float[] ytp,float xte,float yte,float hawa)
	{
		// Insets a polygon of nn corners by half of hawa toward (xte,yte). nn can be at most 4,
		// the size of kout and itx. Each edge becomes an offset line, and neighbouring offset
		// lines are intersected to give the new corners, which hairetu_k then orders by angle.
		float[][]
		itxy=new float[4][2],
		kout=new float[4][3];

		float[]
		itx=new float[4],
		ity=new float[4];

	 	float
		ra=3.1415927F/180,
		xx,yy,
		x1,y1,
		xa1,ya1,
		xa2,ya2,
		xo1,yo1,
		aa1,bb1,cc1,
		aa2,bb2,cc2,
		xy=0.0F;

		float
		hanb=0.0F;

		float
		xxyy1=0.0F;

		float
		akata=0.0F,
		bsete=0.0F,
		csete=1000.0F;

		int
		l,
		ll=0;

	 	hanb=hawa/2;

		// Edge l runs from corner l to corner l+1, and the last edge closes back to corner 0.
		for(l=0;l<nn;l++)
		{
			xa1=xtp[l];
			ya1=ytp[l];
			if(l==nn-1)
			{
				xa2=xtp[0];
				ya2=ytp[0];
			}
			else
			{
				xa2=xtp[l+1];
				ya2=ytp[l+1];
			}

			xx=xa2-xa1;
			yy=ya2-ya1;

			x1=(xa2+xa1)/2;
			y1=(ya2+ya1)/2;

			// xo1/yo1 point from the edge midpoint to (xte,yte), the side the offset line moves
			// toward.
			xo1=xte-x1;
			yo1=yte-y1;

			xxyy1=kakudo(xx,yy);
			xy=kakudo(xo1,yo1);

			// Each line is stored as y = akata*x + bsete; csete holds x for a vertical line and
			// otherwise keeps the marker 1000, which the intersection step tests for.
			akata=(float)Math.tan(xxyy1);
			bsete=-xa1*akata+ya1;
			csete=1000.0F;

			// Horizontal edges move up or down by hanb toward (xte,yte); vertical edges become x =
			// xa1 ± hanb, with akata only a placeholder.
			if(yy==0.0F&&xx>0.0F)
			{
				akata=0.0F;
				if(yo1>0.0F)
			 		bsete=ya1+hanb;
				else
			 		bsete=ya1-hanb;
			}
			else if(xx==0.0F && yy>0.0F)
			{
				akata=90.0F*ra;
				bsete=0.0F;
				if(xo1>0.0F)
			 		csete=xa1+hanb;
				else
			 		csete=xa1-hanb;
			}
			else if(yy==0.0F && xx<0.0F)
			{
				xy=180.0F*ra;
				akata=0.0F;
				if(yo1>0.0F)
			 		bsete=ya1+hanb;
				else
			 		bsete=ya1-hanb;
			}
			else if(xx==0.0F && yy<0.0F)
			{
				akata=270.0F*ra;
				bsete=0.0F;
				if(xo1>0.0F)
			 		csete=xa1+hanb;
				else
			 		csete=xa1-hanb;
			}
			else if(xx>0.0F && yy>0.0F)
			{
				// A slanted edge moves its intercept by hanb/cos of its angle, the vertical shift
				// that gives a perpendicular distance of hanb; at 45 degrees with hanb 0.1 that is
				// about 0.141. Comparing the edge angle with xy picks the sign.
				if(xxyy1>=xy && xxyy1<=180.0f*ra)
	 				bsete=-xa1*akata+ya1-hanb/(float)Math.cos(xxyy1);
				else
	 				bsete=-xa1*akata+ya1+hanb/(float)Math.cos(xxyy1);
			}
			else if(xx<0.0F && yy>0.0F)
			{
				if(xxyy1>=xy && xxyy1<=270.0f*ra)
	 				bsete=-xa1*akata+ya1-hanb/(float)Math.cos(xxyy1);
				else
	 				bsete=-xa1*akata+ya1+hanb/(float)Math.cos(xxyy1);
			}
			else if(xx<0.0F && yy<0.0F)
			{
				if(xxyy1>=xy && xxyy1<=360.0f*ra)
	 				bsete=-xa1*akata+ya1-Math.abs(hanb/(float)Math.cos(xxyy1));
				else
	 				bsete=-xa1*akata+ya1+hanb/(float)Math.cos(xxyy1);
			}
			else if(xx>0.0F && yy<0.0F)
			{
				if((xxyy1>=xy)||(xxyy1<=90.0F*ra))
	 				bsete=-xa1*akata+ya1+hanb/(float)Math.cos(xxyy1);
				else
	 				bsete=-xa1*akata+ya1-hanb/(float)Math.cos(xxyy1);
			}

			kout[l][0]=akata;
			kout[l][1]=bsete;
			kout[l][2]=csete;

		}

		/* 隣り合うオフセット線の交点 */

		for(l=0;l<nn;l++)
		{
			aa1=kout[l][0];
			bb1=kout[l][1];
			cc1=kout[l][2];

			if(l==nn-1)
			{
				aa2=kout[0][0];
				bb2=kout[0][1];
				cc2=kout[0][2];
			}
			else
			{
				aa2=kout[l+1][0];
				bb2=kout[l+1][1];
				cc2=kout[l+1][2];
			}

			// Offset line l meets offset line l+1 at the corner shared by edges l and l+1, which
			// is corner l+1, or corner 0 for the last edge.
			if(l==nn-1)
				ll=0;
			else
				ll=l+1;

			// Vertical lines are handled first by substituting their x into the other line, then
			// horizontal ones, then the general case x = (bb2-bb1)/(aa1-aa2). For square
			// (0,0),(2,0),(2,2),(0,2) with centre (1,1) and hawa 0.4, the lines are y=0.2, x=1.8,
			// y=1.8 and x=0.2, giving corners (0.2,0.2),(1.8,0.2),(1.8,1.8),(0.2,1.8).
			if(cc1!=1000.0F)
			{
				itx[ll]=cc1;
				ity[ll]=aa2*cc1+bb2;
			}
			else if(cc2!=1000.0F)
			{
				itx[ll]=cc2;
				ity[ll]=aa1*cc2+bb1;
			}
			else if(aa1==0.0F)
			{
				itx[ll]=(bb1-bb2)/aa2;
				ity[ll]=bb1;
			}
			else if(aa2==0.0F)
			{
				itx[ll]=(bb2-bb1)/aa1;
				ity[ll]=bb2;
			}
			else if(cc1==1000.0F && cc2==1000.0F)
			{
				itx[ll]=(bb2-bb1)/(aa1-aa2);
				ity[ll]=aa1*itx[ll]+bb1;
			}
		}

		// hairetu_k reorders itx/ity in place by angle around their centroid before they are
		// returned.
		itxy=hairetu_k(nn,itx,ity);

		return itxy;
	}

/* ベクトルの方向角（ラジアン, 0～2π） */

	public float kakudo(float xx,float yy)
	{
		// ra approximates π/180. The result is the direction of (xx,yy) in radians, from 0 up to
		// just under 2π; (-1,1) gives π - π/4 ≈ 2.356, and a zero vector matches no branch and
		// returns 0.
		float
		ra=0.01745328F,
		xy;

		xy=0.0F;
		if(yy==0.0F&&xx>0.0F)
			xy=0.0F;
		else if(xx==0.0F&&yy>0.0F)
			xy=90.0F*ra;
		else if(yy==0.0F&&xx<0.0F)
			xy=180.0F*ra;
		else if(xx==0.0F&&yy<0.0F)
			xy=270.0F*ra;

		else if(xx>0.0F&&yy>0.0F)
			xy=(float) Math.atan((double)yy/xx);
		else if(xx<0.0F&&yy>0.0F)
			xy=180.0F*ra+(float)Math.atan((double)yy/xx);

		else if(xx<0.0F&&yy<0.0F)
			xy=180.0F*ra+(float)Math.atan((double)yy/xx);
		else if(xx>0.0F&&yy<0.0F)
			xy=360.0F*ra+(float)Math.atan((double)yy/xx);

		return xy;
	}

/* 辺 1-2 の中点の矢尻 */

	public float[][] yajiru_j(float[] xtp,float[] ytp,float hawa,float kkad)
	{
		// Arrowhead at the midpoint of the edge from point 1 to point 2, pointing along that edge;
		// hawa sets its size and kkad is its full spread in degrees.
		float[][] itxy=new float[4][2];

	 	float
		ra=3.1415927F/180,
		xx,yy,

		x1,y1,

		hkad=kkad/2*ra,
		hanb=0.0F,

		xxyy1=0.0F,xxyy2=0.0F,

		xy,

		xo1,
		yo1,
		xo2,
		yo2;

		xx=xtp[2]-xtp[1];
		yy=ytp[2]-ytp[1];

		x1=(xtp[2]+xtp[1])/2;
		y1=(ytp[2]+ytp[1])/2;

		xo1=hanb*(float)Math.cos(hkad);
		yo1=hanb*(float)Math.sin(hkad);
		xo2=hanb*(float)Math.sin(hkad);
		yo2=hanb*(float)Math.cos(hkad);

		hanb=hawa/2;

		// hkad is half the spread in radians; the two barb directions are the edge angle plus and
		// minus hkad, wrapped back into 0 to 2π.
		xy=kakudo(xx,yy);

		xxyy1=xy-hkad;
		xxyy2=xy+hkad;

		if(xxyy1>360.0f*ra)
			xxyy1-=6.28318F;
		else if(xxyy1<0.0f)
			xxyy1+=6.28318F;
		if(xxyy2>360.0f*ra)
			xxyy2-=6.28318F;
		else if(xxyy2<0.0f)
			xxyy2+=6.28318F;

		// Row 1 is the tip and rows 0 and 2 are the barb ends, so a polyline through rows 0, 1, 2
		// draws the open arrowhead.
		itxy[1][0]=x1; itxy[1][1]=y1;

		// Barb length is hanb = hawa/2. The quadrant branches below restore the signs so each barb
		// end is the tip minus hanb*(cos, sin) of its barb angle, which puts it behind the tip. An
		// angle of exactly 0 matches no branch and leaves that row at (0,0).
		xo1=Math.abs(hanb*(float)Math.cos(xxyy1));
		yo1=Math.abs(hanb*(float)Math.sin(xxyy1));
		xo2=Math.abs(hanb*(float)Math.cos(xxyy2));
		yo2=Math.abs(hanb*(float)Math.sin(xxyy2));

		if(xxyy1>0.0f && xxyy1<=90.0f*ra)
		{
			itxy[0][0]=x1-xo1;
			itxy[0][1]=y1-yo1;
		}
		else if(xxyy1>90.0f*ra && xxyy1<=180.0f*ra)
		{
			itxy[0][0]=x1+xo1;
			itxy[0][1]=y1-yo1;
		}
		else if(xxyy1>180.0f*ra && xxyy1<=270.0f*ra)
		{
			itxy[0][0]=x1+xo1;
			itxy[0][1]=y1+yo1;
		}
		else if(xxyy1>270.0f*ra && xxyy1<=360.0f*ra)
		{
			itxy[0][0]=x1-xo1;
			itxy[0][1]=y1+yo1;
		}

		if(xxyy2>0.0f && xxyy2<=90.0f*ra)
		{
			itxy[2][0]=x1-xo2;
			itxy[2][1]=y1-yo2;
		}
		else if(xxyy2>90.0f*ra && xxyy2<=180.0f*ra)
		{
			itxy[2][0]=x1+xo2;
			itxy[2][1]=y1-yo2;
		}
		else if(xxyy2>180.0f*ra && xxyy2<=270.0f*ra)
		{
			itxy[2][0]=x1+xo2;
			itxy[2][1]=y1+yo2;
		}
		else if(xxyy2>270.0f*ra && xxyy2<=360.0f*ra)
		{
			itxy[2][0]=x1-xo2;
			itxy[2][1]=y1+yo2;
		}

		return itxy;
	}

/* 辺 0-1 の中点の矢尻 */

	public float[][] yajiru_s(float[] xtp,float[] ytp,float hawa,float kkad)
	{
		float[][] itxy=new float[4][2];

	 	float
		ra=3.1415927F/180,
		xx,yy,

		x1,y1,

		hkad=kkad/2*ra,
		hanb=0.0F,

		xxyy1=0.0F,xxyy2=0.0F,

		xy,

		xo1,
		yo1,
		xo2,
		yo2;

		// Same as yajiru_j but on the edge from point 0 to point 1. With points (0,0),(2,0), hawa
		// 1 and kkad 30, the tip is (1,0) and the barbs end near (0.517,0.129) and (0.517,-0.129).
		xx=xtp[1]-xtp[0];
		yy=ytp[1]-ytp[0];

		x1=(xtp[1]+xtp[0])/2;
		y1=(ytp[1]+ytp[0])/2;

		xo1=hanb*(float)Math.cos(hkad);
		yo1=hanb*(float)Math.sin(hkad);
		xo2=hanb*(float)Math.sin(hkad);
		yo2=hanb*(float)Math.cos(hkad);

		hanb=hawa/2;

		xy=kakudo(xx,yy);

		xxyy1=xy-hkad;
		xxyy2=xy+hkad;

		if(xxyy1>360.0f*ra)
			xxyy1-=6.28318F;
		else if(xxyy1<0.0f)
			xxyy1+=6.28318F;
		if(xxyy2>360.0f*ra)
			xxyy2-=6.28318F;
		else if(xxyy2<0.0f)
			xxyy2+=6.28318F;

		itxy[1][0]=x1; itxy[1][1]=y1;

		xo1=Math.abs(hanb*(float)Math.cos(xxyy1));
		yo1=Math.abs(hanb*(float)Math.sin(xxyy1));
		xo2=Math.abs(hanb*(float)Math.cos(xxyy2));
		yo2=Math.abs(hanb*(float)Math.sin(xxyy2));

		if(xxyy1>0.0f && xxyy1<=90.0f*ra)
		{
			itxy[0][0]=x1-xo1;
			itxy[0][1]=y1-yo1;
		}
		else if(xxyy1>90.0f*ra && xxyy1<=180.0f*ra)
		{
			itxy[0][0]=x1+xo1;
			itxy[0][1]=y1-yo1;
		}
		else if(xxyy1>180.0f*ra && xxyy1<=270.0f*ra)
		{
			itxy[0][0]=x1+xo1;
			itxy[0][1]=y1+yo1;
		}
		else if(xxyy1>270.0f*ra && xxyy1<=360.0f*ra)
		{
			itxy[0][0]=x1-xo1;
			itxy[0][1]=y1+yo1;
		}

		if(xxyy2>0.0f && xxyy2<=90.0f*ra)
		{
			itxy[2][0]=x1-xo2;
			itxy[2][1]=y1-yo2;
		}
		else if(xxyy2>90.0f*ra && xxyy2<=180.0f*ra)
		{
			itxy[2][0]=x1+xo2;
			itxy[2][1]=y1-yo2;
		}
		else if(xxyy2>180.0f*ra && xxyy2<=270.0f*ra)
		{
			itxy[2][0]=x1+xo2;
			itxy[2][1]=y1+yo2;
		}
		else if(xxyy2>270.0f*ra && xxyy2<=360.0f*ra)
		{
			itxy[2][0]=x1-xo2;
			itxy[2][1]=y1+yo2;
		}

		return itxy;
	}

/* 点 0 の矢尻 */

	public float[][] yajiru_p(float[] xtp,float[] ytp,float hawa,float kkad)
	{
		float[][] itxy=new float[4][2];

	 	float
		ra=3.1415927F/180,
		xx,yy,

		x1,y1,

		hkad=kkad/2*ra,
		hanb=0.0F,

		xxyy1=0.0F,xxyy2=0.0F,

		xy,

		xo1,
		yo1,
		xo2,
		yo2;

		// The direction runs from point 1 to point 0 and the tip is point 0 itself, so the
		// arrowhead points outward past point 0.
		xx=xtp[0]-xtp[1];
		yy=ytp[0]-ytp[1];

		x1=xtp[0];
		y1=ytp[0];

		xo1=hanb*(float)Math.cos(hkad);
		yo1=hanb*(float)Math.sin(hkad);
		xo2=hanb*(float)Math.sin(hkad);
		yo2=hanb*(float)Math.cos(hkad);

		hanb=hawa/2;

		xy=kakudo(xx,yy);

		xxyy1=xy-hkad;
		xxyy2=xy+hkad;

		if(xxyy1>360.0f*ra)
			xxyy1-=6.28318F;
		else if(xxyy1<0.0f)
			xxyy1+=6.28318F;
		if(xxyy2>360.0f*ra)
			xxyy2-=6.28318F;
		else if(xxyy2<0.0f)
			xxyy2+=6.28318F;

		itxy[1][0]=x1; itxy[1][1]=y1;

		xo1=Math.abs(hanb*(float)Math.cos(xxyy1));
		yo1=Math.abs(hanb*(float)Math.sin(xxyy1));
		xo2=Math.abs(hanb*(float)Math.cos(xxyy2));
		yo2=Math.abs(hanb*(float)Math.sin(xxyy2));

		if(xxyy1>0.0f && xxyy1<=90.0f*ra)
		{
			itxy[0][0]=x1-xo1;
			itxy[0][1]=y1-yo1;
		}
		else if(xxyy1>90.0f*ra && xxyy1<=180.0f*ra)
		{
			itxy[0][0]=x1+xo1;
			itxy[0][1]=y1-yo1;
		}
		else if(xxyy1>180.0f*ra && xxyy1<=270.0f*ra)
		{
			itxy[0][0]=x1+xo1;
			itxy[0][1]=y1+yo1;
		}
		else if(xxyy1>270.0f*ra && xxyy1<=360.0f*ra)
		{
			itxy[0][0]=x1-xo1;
			itxy[0][1]=y1+yo1;
		}

		if(xxyy2>0.0f && xxyy2<=90.0f*ra)
		{
			itxy[2][0]=x1-xo2;
			itxy[2][1]=y1-yo2;
		}
		else if(xxyy2>90.0f*ra && xxyy2<=180.0f*ra)
		{
			itxy[2][0]=x1+xo2;
			itxy[2][1]=y1-yo2;
		}
		else if(xxyy2>180.0f*ra && xxyy2<=270.0f*ra)
		{
			itxy[2][0]=x1+xo2;
			itxy[2][1]=y1+yo2;
		}
		else if(xxyy2>270.0f*ra && xxyy2<=360.0f*ra)
		{
			itxy[2][0]=x1-xo2;
			itxy[2][1]=y1+yo2;
		}

		return itxy;
	}

/* 下向きの三角形 */

	public float[][] triangle_s(float x1,float y1,float hawa)
	{
		// Equilateral triangle of side hawa centred on (x1,y1), with a horizontal top edge and the
		// apex below. The top corners sit hanb*tan30 above the centre and the apex hanb/cos30
		// below; with hawa 0.42 that is about 0.121 up and 0.242 down. Row 3 stays zero.
		float[][] itxy=new float[4][2];

	 	float
		hkad=60.0F,
		ra=3.1415927F/180,

	 	hkad1=hkad/2*ra,
		hanb=hawa/2,
	 	tcos=hanb/(float)Math.cos(hkad1),
	 	ttan=hanb*(float)Math.tan(hkad1);

		itxy[0][0]=x1-hanb; itxy[0][1]=y1+ttan;
		itxy[1][0]=x1; itxy[1][1]=y1-tcos;
		itxy[2][0]=x1+hanb; itxy[2][1]=y1+ttan;

		return itxy;
	}

/* 上向きの三角形 */

	public float[][] triangle_p(float x1,float y1,float hawa)
	{
		// Mirror of triangle_s, with the base below the centre and the apex above, at the same
		// distances.
		float[][] itxy=new float[4][2];

	 	float
		hkad=60.0F,
		ra=3.1415927F/180,

	 	hkad1=hkad/2*ra,
		hanb=hawa/2,
	 	tcos=hanb/(float)Math.cos(hkad1),
	 	ttan=hanb*(float)Math.tan(hkad1);

		itxy[0][0]=x1+hanb; itxy[0][1]=y1-ttan;
		itxy[1][0]=x1; itxy[1][1]=y1+tcos;
		itxy[2][0]=x1-hanb; itxy[2][1]=y1-ttan;

		return itxy;
	}

/* 方向角度でソート */

	public float[][] hairetu_k(int nq,float[] xtp,float[] ytp)
	{
		// Orders nq points, at most 4, by angle around their centroid, starting from point 0. Each
		// angle is taken relative to point 0's angle and wrapped into 0 to 2π, and the points are
		// then sorted by that value. The swaps change the caller's xtp/ytp arrays in place.
		float[][] haxy=new float[4][2];

	 	float
		ra=3.1415927F/180,
		xx,yy,
		xy,

		sn1,sn2,sn3,
		en1,en2,en3,

		rd0=0.0F,

		xts0=0.0F,yts0=0.0F,
		xts,yts;

		float[]
		kawe=new float[4];

	 	for(int m=0; m<nq; m++)
	 	{
			xts0=xts0+xtp[m];
			yts0=yts0+ytp[m];
	 	}
	 	xts=xts0/nq;
	 	yts=yts0/nq;

	 	for(int m=0;m<nq;m++)
	 	{
			xx=xtp[m]-xts;
			yy=ytp[m]-yts;

			xy=0.0F;

			if(yy==0.0F&&xx>0.0F)
				xy=0.0F;
			else if(xx==0.0F&&yy>0.0F)
				xy=90.0F*ra;
			else if(yy==0.0F&&xx<0.0F)
				xy=180.0F*ra;
			else if(xx==0.0F&&yy<0.0F)
				xy=270.0F*ra;

			else if(xx>0.0F&&yy>0.0F)
				xy=(float)Math.atan((double)yy/xx);
			else if(xx<0.0f&&yy>0.0f)
				xy=180.0f*ra+(float)Math.atan((double)yy/xx);

			else if(xx<0.0f&&yy<0.0F)
				xy=180.0f*ra+(float)Math.atan((double)yy/xx);
			else if(xx>0.0f&&yy<0.0D)
				xy=360.0f*ra+(float)Math.atan((double)yy/xx);

	 	 	if(m==0)
	 		{
	 			rd0=xy;
	 			kawe[m]=0.0F;
	 		}
	 		else
	 		{
	 			kawe[m]=xy-rd0;
	 		 	// A negative difference is wrapped by adding 2π, so point 0 has 0 and every other
	 		 	// point lies between 0 and 2π counterclockwise from it.
	 		 	if(kawe[m]<0.0f)
	 				kawe[m]=6.2831855F+(xy-rd0);
	 		}
	 	}

	 	for(int m=0;m<nq;m++)
	 	{
	 		sn1=kawe[m];
	 		for(int n=0;n<nq;n++)
	 		{
		 		// sn1 follows the value now at position m, so each swap brings a larger value to
		 		// m; this exchange pattern leaves kawe ascending, with xtp/ytp moving alongside.
		 		if(kawe[n]>sn1)
		 		{
		 			sn1=kawe[n];
			 		sn2=xtp[n];
			 		sn3=ytp[n];

			 		en1=kawe[m];
			 		en2=xtp[m];
			 		en3=ytp[m];

			 		kawe[n]=en1;

			 		xtp[n]=en2;
			 		ytp[n]=en3;

			 		kawe[m]=sn1;

			 		xtp[m]=sn2;
			 		ytp[m]=sn3;
		 		}
	 		}
	 	}

	 	// Only the first nq rows are filled; with three points, the fourth row stays zero.
	 	for(int m=0;m<nq;m++)
	 	{
		 	haxy[m][0]=xtp[m];
		 	haxy[m][1]=ytp[m];
	 	}

		return haxy;
	}
}
