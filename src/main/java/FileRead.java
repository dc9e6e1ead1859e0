/*
 * Loads a fixed-column model file (MS932 text from Dat_Dxf_2013.filem) into static arrays: a
 * header gives node and element counts, node records follow until an ELEM line, then element
 * records of up to four node numbers. main also derives the node bounding box, each element's
 * distinct-node count, and a table of distinct material numbers with a type name. The constructor
 * must run first, because it allocates the arrays that main fills. Read supplies every line and
 * skips '#' lines; the yous methods pull further lines from the same shared reader and cut one
 * field from fixed columns.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;


public class FileRead{
	/**
	 * Node number for each node record, indexed in read order; node holds that record's x and y in
	 * the same slot.
	 */
	static int[] nodep;
	static float[][] node;
	/**
	 * elemn, elemz, elemp and element are parallel per-element arrays: element number, material
	 * number, type code and node numbers, where 0 marks an unused node slot.
	 */
	static int[] elemn;
	static int[] elemz;
	static int[] elemp;
	static int[][] element;
    static int[] pkou;
    static int dims ,numnp ,numel, numma;
    static int	mspc0;
    static int	mpck0;
    static int[] msp0;
    static int[][] mspw0;
    static int[] mpc10;
    static int[] mpc20;
    static int[] mpc30;
    static int[] jutn0;
    static int[] jute0; 
    static int jk0;
    static int jl0;
    static BufferedReader br;
    static String[][] name1;
    static String[][] name2;
    static String[][] name3;
    static int [][] numm1;
    static int [][] numm2;
    static int [][] numm3;
    static int[] kill1;
    static int[] kill2;
    /**
     * Bounding box over all nodes, set by main from the node coordinates.
     */
    static float fxmax0,fxmin0,fymax0,fymin0;
    static int fodi0,dist0;
    static int [] fopi;
    static float[][] forv0;
    static int [][] disi;
    static float[][][] disv0;
    private String msg;
    private String amsg1,amsg2,amsg3,amsg4,amsg5,amsg6,amsg7;
    private String qsg,qsg1;
	
    
    /**
     * Node and element arrays hold 40000 entries and the material table 1500; main indexes them
     * without bounds checks, so larger input fails with an index exception.
     */
    FileRead(){
      dims=40000;
	    nodep= new int[dims];
	    node= new float[dims][2];
	    elemn= new int[dims];
	    elemz= new int[dims];
	    elemp= new int[dims];
	    element= new int[dims][4];
 	    pkou= new int[dims];
 	    kill2= new int[dims];
 	    msp0= new int[1500];
 	    mspw0= new int[1500][5];
 	    mpc10= new int[1500];
 	    mpc20= new int[1500];
 	    mpc30= new int[1500];
 	    jutn0= new int[10000];
 	    jute0= new int[10000];
 	       name1=new String[1500][2];
 	    numm1= new int [1500][2];
 	    kill1= new int [1500];
 	    numnp=0;
        numel=0;
	    fopi= new int [500];
 	    forv0=new float[500][5];
	    disi= new int [500][2];
		disv0= new float [500][3][2];   	 
	    
	  }

	void main(){
		
		  	   	// zair and id1 are paired by index, so the name for type code id1[j] is zair[j].
		  	   	String[] zair = {"流体要素","線形はり要素","線形平面要素","間隙水要素(非排水条件)",
		    "ジョイント要素","側方地盤要素(側方粘性境界)","下方地盤要素(底面粘性境界)",
		    "流体－構造連成面要素","マルチスプリング要素","線形ばね要素","節点集中質量要素","ダンパー要素",
		    "非線形はり要素","非線形ばね要素","杭－地盤相互作用ばね要素","カクテルグラスモデル要素",
		    "間隙水要素(排水条件)","修正武田モデル要素"};
		  	   	int[]id1={1,2,3,4,5,6,7,8,9,13,14,15,16,17,18,19,20,50};
   		try {
   	      

   	    		FileInputStream fis = new FileInputStream(Dat_Dxf_2013.filem);
	    		InputStreamReader in = new InputStreamReader(fis,"MS932");
   	    		br = new BufferedReader(in);
          
		  	  int k=-1;
           int  ec1,ec2,ec3,ec4,ec5,ec6,ecc;     

		     // The first non-comment line is discarded; the second carries the node count in
		     // columns 0-5 and the element count in 5-10, parsed as float and truncated so a value
		     // like "  12." is accepted.
		     msg=Read();
	         msg=Read();
          amsg1=msg.substring(0,5);
          amsg2=msg.substring(5,10);
 	      int    dc1=(int) Float.parseFloat(amsg1);
          int   dc2=(int) Float.parseFloat(amsg2);
			// Two more lines are skipped before the node records begin.
			msg=Read();
			msg=Read();
	      // Ends at end of file or at a line starting with ELEM, and lines shorter than 2
	      // characters are skipped; dc1+1000 only caps how many lines are tried.
	      for(int i=0; i<dc1+1000; ++i){
		      	msg=Read();
		     if(msg==null) break;
		     if(msg.length()<2) continue;
		     amsg7=msg.substring(0,4);
		     if(amsg7.equals("ELEM")) break;
		          // Node number comes from columns 0-5, x from 10-20 and y from 20-30.
		          amsg1=msg.substring(0,5);   
		          amsg2=msg.substring(10,20);
		          amsg3=msg.substring(20,30);
                k++;
		         nodep[k] = (int) Float.parseFloat(amsg1);
		           node[k][0] = Float.parseFloat(amsg2);
		           node[k][1] = Float.parseFloat(amsg3);
                numnp=k;
	      }     
		   // numnp held the last index written, so adding one turns it into a count.
		   numnp++;			
		   
           // Seeded from node 0 so that min and max start from a real coordinate.
           float xmax=node[0][0],xmin=node[0][0],ymax=node[0][1],ymin=node[0][1];
	      for(int i=0; i<numnp; ++i){
               xmax=Math.max(xmax,node[i][0]);
               xmin=Math.min(xmin,node[i][0]);	
               ymax=Math.max(ymax,node[i][1]);
               ymin=Math.min(ymin,node[i][1]);			   
		     }
	      fxmax0=xmax; fxmin0=xmin; fymax0=ymax; fymin0=ymin; 
						  	
	   
		ec1=0;ec2=0; ec3=0; ec4=0;ec5=0;ec6=0;     ecc=0; 
 	   k=-1;
	   for(int i=0; i<dc2; ++i){
	    	   msg=Read();
	    	   // The length of the first element line decides how every later line is cut.
	    	   if(i==0)ecc=msg.length();
               amsg1=msg.substring(0,5);
               amsg2=msg.substring(5,10);
               amsg3=msg.substring(10,15);
		      ec1=(int) Float.parseFloat(amsg1);
		     ec2=(int) Float.parseFloat(amsg2);
		     ec3=(int) Float.parseFloat(amsg3);

		     ec4=0;ec5=0;ec6=0;
		     // For other lengths, the fourth field is read only when the line is longer than 16
		     // characters, and the fifth and sixth only when it is exactly 30; missing fields stay
		     // 0. For example, a 20-character line gives ec3 and ec4 only, so pkou becomes 2.
		     if(ecc!=60 ){
                  if(msg.length()>16){              
                	  amsg4=msg.substring(15,Math.min(msg.length(),20));
			          ec4=(int) Float.parseFloat(amsg4);
                  }
                   if(msg.length()==30){
                	   amsg5=msg.substring(20,25);
                	   amsg6=msg.substring(25,30);
		                 ec5=(int) Float.parseFloat(amsg5);
		                 ec6=(int) Float.parseFloat(amsg6);
			          }
		              		        	   
               }	else if(ecc==60){
            	   // A 60-character layout always carries four node fields in columns 15-30.
            	   amsg4=msg.substring(15,20);
            	   amsg5=msg.substring(20,25);
            	   amsg6=msg.substring(25,30);
		           ec4=(int) Float.parseFloat(amsg4);
		           ec5=(int) Float.parseFloat(amsg5);
		           ec6=(int) Float.parseFloat(amsg6);
	           }
                k++;
		             elemn[k] = ec1;
		             elemz[k] = ec2;
		             element[k][0] = ec3;
		             element[k][1] = ec4;
		             element[k][2] = ec5;
		             element[k][3] = ec6;
		            numel=k;
		             // Every element gets type code 9 and a kill2 flag of 0.
		             elemp[k] = 9;
		           kill2[k] = 0;
               // pkou: number of distinct nodes of the element (1 to 4)
               if(ec4==0){
            	   pkou[k]=1;
               }else if(ec5==0){
            	   pkou[k]=2;
               }else if(ec6==0 || ec3==ec4 || ec4==ec5 || ec5==ec6 || ec3==ec6){
            	   pkou[k]=3;
            	   if(ec3==ec4){
            	    element[k][0] = ec4;
                       element[k][1] = ec5;
		                  element[k][2] = ec6;
		                 element[k][3] = 0;
          	     }else if(ec4==ec5){
            	         element[k][0] = ec3;
            	         element[k][1] = ec4;
            	         element[k][2] = ec6;
            	        element[k][3] = 0;
            	     }else if(ec5==ec6){
            	         element[k][0] = ec3;
                         element[k][1] = ec4;
                         element[k][2] = ec5;
                        element[k][3] = 0;
                     }else if(ec6==ec3){
            	         element[k][0] = ec3;
            	         element[k][1] = ec4;
            	         element[k][2] = ec5;
           	            element[k][3] = 0;
                     }
                  }else{
                         pkou[k]=4;
                  }		               
         }
         // numel is likewise turned from the last index into a count.
         numel++;
         // 材料番号ごとの要素タイプと名前
         numma=0;
	   // Builds the table by a linear search over the materials already seen, so only the first
	   // element with each material number adds an entry. Because elemp is always 9, every entry
	   // takes the ninth name in zair.
	   for(int i=0; i<numel; ++i){
               int m=0;
               while(m<numma && numm1[m][0]!=elemz[i]) m++;
               if(m<numma) continue;
               numm1[numma][0]=elemz[i];
               numm1[numma][1]=elemp[i];
               for(int j=0; j<id1.length; ++j){
            	   if(id1[j]==elemp[i]) name1[numma][0]=zair[j];
               }
               numma++;
         }


	}
	catch(FileNotFoundException e){
				System.out.println("ファイルがありません");

	}
	catch(IOException e){
				System.out.println("入出力エラーです");
	}
	finally{
		try{ if(br!=null) br.close(); }catch(IOException e){}
	}

}

  /**
   * Returns the larger position of '#' or ':', with a '#' in position 0 treated as absent; for
   * "a#b:c" that is 3, and -1 when neither occurs.
   */
  public int indexOf(String nam){
          String s1="#",s2=":";
          int a1 ,a2 ,amax;
          a1 = nam.indexOf(s1);
          a2 = nam.indexOf(s2);
          if(a1==0) a1=-1;
          amax=Math.max(a1,a2);
          return amax ;
    }  


  /**
   * Position of '#', or -1 when it is absent or first.
   */
  public int index1f(String nam){
          String s1="#";
          int a1;
          a1 = nam.indexOf(s1);
          if(a1==0) a1=-1;
          return     a1 ;
    }  
 
  /**
   * Position of ':', or -1 when it is absent or first.
   */
  public int index2f(String nam){
          String s2=":";
          int  a2;
          a2 = nam.indexOf(s2);
          if(a2==0) a2=-1;
         return a2 ;
    }  


  /**
   * Returns the length without trailing spaces by scanning from the end for the first non-space;
   * "ab  " gives 2, and an all-space string gives 0.
   */
  public int index3f(String nam){
          int nags  ;   
          String s3=" ";
          int  a3=0,l;
           nags=nam.length();
           String namn[]=nam.split("");
          for(l=nags-1;l>=0;l--){
              if(!s3.equals(namn[l])){
            	  a3=l+1;
            	  break;
              }
          }   
          return a3 ;
    }  


  /**
   * Within the first nags characters, returns the position just after the last space, or 0 when
   * there is none; "ab cd" with nags 5 gives 3.
   */
  public int index4f(String nam,int nags){
          String s3=" ";
          int  a3=0,l;
           String namn[]=nam.split("");
          for(l=nags-1;l>=0;l--){
              if(s3.equals(namn[l])){
            	  a3=l+1;
            	  break;
              }
          }   
          return a3 ;
    }  

       



  /**
   * Reads two lines and returns the integer in columns 30-35 of the second.
   */
  public int yous2() throws IOException {

      int kill;
      
      msg=Read();
      msg=Read();
      amsg1=msg.substring(30,35);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  /**
   * Reads one line and returns columns 65-70 as an integer, or 0 when the line is shorter than 70.
   */
  public int yous3() throws IOException {

      int kill;
      
      kill=0;
      msg=Read();
      if(msg.length()<70){
          kill=0;
          return kill;	  
      }else{
    	  amsg1=msg.substring(65,70);   
          kill=(int) Float.parseFloat(amsg1);
          return kill;	
   	  
      }
	}



  
  /**
   * Reads two lines and returns columns 60-65 of the second.
   */
  public int yous5() throws IOException {

      int kill;
      
      msg=Read();
      msg=Read();
      amsg1=msg.substring(60,65);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  
  /**
   * Reads two lines and returns columns 75-80 of the second, or 0 when it is shorter than 80.
   */
  public int yous9() throws IOException {

      int kill;
      
      kill=0;
      msg=Read();
      msg=Read();
      if(msg.length()<80){
          kill=0;
          return kill;	  
      }else{
    	  amsg1=msg.substring(75,80);   
          kill=(int) Float.parseFloat(amsg1);
          return kill;	
   	  
      }
	}
  
  /**
   * Reads one line and returns columns 30-35.
   */
  public int yous13() throws IOException {

      int kill;
      
      msg=Read();
      amsg1=msg.substring(30,35);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  /**
   * Reads three 10-column numbers and returns 1 only when all three are zero, otherwise 0.
   */
  public int yous14() throws IOException {

      int kill;
      
      kill=1;
      float qaw1,qaw2,qaw3;
      
      msg=Read();
      amsg1=msg.substring(0,10);   
      amsg2=msg.substring(10,20);   
      amsg3=msg.substring(20,30);   
      qaw1=Float.parseFloat(amsg1);
      qaw2=Float.parseFloat(amsg2);
      qaw3=Float.parseFloat(amsg3);
      if(qaw1!=0 || qaw2!=0 || qaw3!=0 )kill=0;
      return kill;
      
	}

  /**
   * Reads one line and returns columns 75-80.
   */
  public int yous16() throws IOException {

      int kill;
      
      msg=Read();
      amsg1=msg.substring(75,80);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  /**
   * Reads one line and returns columns 45-50.
   */
  public int yous17() throws IOException {

      int kill;
      
      msg=Read();
      amsg1=msg.substring(45,50);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  /**
   * Reads one line and returns columns 35-40.
   */
  public int yous18() throws IOException {

      int kill;
      
      msg=Read();
      amsg1=msg.substring(35,40);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  /**
   * Reads two lines and returns columns 75-80 of the second.
   */
  public int yous19() throws IOException {

      int kill;
      
      msg=Read();
      msg=Read();
      amsg1=msg.substring(75,80);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

  /**
   * Reads one line and returns columns 75-80.
   */
  public int yous50() throws IOException {

      int kill;
      
      msg=Read();
      amsg1=msg.substring(75,80);   
      kill=(int) Float.parseFloat(amsg1);
      return kill;
      
	}

       // reads the next line, skipping up to 10 comment lines starting with '#'
       public String Read() throws IOException {
    	   // An empty line or end of file (null) is returned at once. After ten '#' lines in a
    	   // row, the tenth is returned even though it is a comment.
    	   for(int n=0; n<10; ++n){     
    	   qsg=br.readLine();
     	   if(qsg==null || qsg.length()==0) break;
     	   qsg1=qsg.substring(0,1);
     	   if(!qsg1.equals("#"))break;
    	   }
	      return qsg;
          }

  // counts the characters that cannot be part of a number
  public int hant(String jls) throws IOException {
           int mojh ;
           int mojs ;
           int l ,j,kmojs;


           // Space, digits, e, E, sign characters and the decimal point count as numeric.
           char[] kmoj={' ','1','2','3','4','5','6','7','8','9','0','e','E','-','+','.'} ;

          kmojs=kmoj.length;
          mojh=0;
          mojs=jls.length();
          char[] charArray = jls.toCharArray();

          // jls may hold at most 80 characters, the size of hyan. For example, "1.5e3a" scores 1.
          int []hyan=new int[80];



   for(l=0;l<mojs;l++){
       hyan[l]=1;
  }
   for(l=0;l<mojs;l++){
                  for(j=0;j<kmojs;j++){
                       if(charArray[l]==kmoj[j]){
                                 hyan[l] = 0;
                               break;
                         }

                  }
  }

  for(l=0;l<mojs;l++){
                 mojh=mojh+hyan[l];
  }
          return mojh;
    }



}
